package events;

/** Posted to reopen the home screen's default menu item (or tab). */
public class ItemClickEvent {}
