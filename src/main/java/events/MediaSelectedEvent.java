/*
 * url is fixed at construction and may be null.
 */
package events;

/** Posted when a product medium was picked; the product screen's pager moves to the one at url. */
public class MediaSelectedEvent {
    public final String url;

    public MediaSelectedEvent(String url) {
        this.url = url;
    }
}
