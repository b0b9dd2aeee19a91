package app.events;

/** Posted when the category list of the search filter screen was read again; its lists redraw. */
public class FilterListUpdatedEvent {
}
