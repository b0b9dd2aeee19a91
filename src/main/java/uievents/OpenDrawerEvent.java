package uievents;

/** Posted to open the home screen's menu drawer. */
public class OpenDrawerEvent {}
