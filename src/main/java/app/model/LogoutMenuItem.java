/*
 * A plain holder with a single type string and no behaviour.
 */
package app.model;

/**
 * The logout row of the menu, listed beside the menu items.
 */
public class LogoutMenuItem {
    public String type;
}
