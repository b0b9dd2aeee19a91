package app.events;

/** Posted from a product list screen (BaseListFragment) for its host to act on. */
public class ListEvent {
}
