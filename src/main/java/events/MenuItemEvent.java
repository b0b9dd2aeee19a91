/*
 * Carries the MenuItem reference itself, set once at construction.
 */
package events;

import app.model.MenuItem;

/** Posted to open a menu item on the home screen. */
public class MenuItemEvent {
    public final MenuItem menuItem;

    public MenuItemEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
