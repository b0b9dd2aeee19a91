package uievents;

/** Posted on an error that the home screen does not recover from. */
public class ErrorEvent {}
