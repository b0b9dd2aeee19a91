package uievents;

/** Posted to act as a tap on the home screen's cart button. */
public class CartClickEvent {}
