package events;

/** Posted to add one unit of the shown product's first variant to the cart. */
public class QuickAddToCartEvent {}
