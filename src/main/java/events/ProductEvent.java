/*
 * title is fixed at construction, while hideTitle starts false and is meant to be set after
 * construction.
 */
package events;

/** Posted when a product list or product opens inside the home screen, with the title to show. */
public class ProductEvent {
    public final String title;
    /** Set when the opened screen shows its own title. */
    public boolean hideTitle;

    public ProductEvent(String title) {
        this.title = title;
    }
}
