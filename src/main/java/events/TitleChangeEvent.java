/*
 * Immutable event that carries one new title string, set once by the constructor.
 */
package events;

/** Posted to change the home screen's title; the old one is kept for back navigation. */
public class TitleChangeEvent {
    public final String title;

    public TitleChangeEvent(String title) {
        this.title = title;
    }
}
