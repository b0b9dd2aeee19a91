/*
 * menuItemId is fixed at construction and may be null, in which case no item is named.
 */
package events;

/** Posted when the cart changed; a menu item id, when set, is reopened on the home screen. */
public class CartUpdateEvent {
    public final String menuItemId;

    public CartUpdateEvent(String menuItemId) {
        this.menuItemId = menuItemId;
    }
}
