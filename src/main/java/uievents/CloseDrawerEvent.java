package uievents;

/** Posted to close the home screen's menu drawer. */
public class CloseDrawerEvent {}
