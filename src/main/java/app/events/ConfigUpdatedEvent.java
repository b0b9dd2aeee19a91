package app.events;

/** Posted when start-up has stored a new configuration from the backend. */
public class ConfigUpdatedEvent {}
