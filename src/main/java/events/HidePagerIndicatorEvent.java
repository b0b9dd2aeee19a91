package events;

/** Posted to hide the product screen's image pager indicator. */
public class HidePagerIndicatorEvent {}
