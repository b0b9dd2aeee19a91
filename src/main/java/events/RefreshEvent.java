package events;

/** Posted to reload the home screen's menu. */
public class RefreshEvent {}
