package events;

/** Posted when a product video starts preparing; the product screen hides its image pager indicator. */
public class HidePagerIndicatorEvent {}
