package events;

/** Posted when navigation changed what the menu shows; the home screen reloads its menu. */
public class NavigationEvent {}
