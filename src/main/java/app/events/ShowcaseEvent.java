package app.events;

/** Posted from the home screen's showcases (CommonShowcaseFragment) for its host to act on. */
public class ShowcaseEvent {
}
