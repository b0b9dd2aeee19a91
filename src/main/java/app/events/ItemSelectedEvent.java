/*
 * An immutable event: the position and the id are both final and set once when it is created.
 */
package app.events;

/** Posted when the item at a position of a showcase list is selected: its position and id. */
public class ItemSelectedEvent {
    public final int index;
    public final String id;

    public ItemSelectedEvent(int index, String id) {
        this.index = index;
        this.id = id;
    }
}
