package uievents;

/** An error event the home screen hears; nothing in the app posts it, and it carries no details. */
public class ErrorEvent {}
