package events;

/** Posted when the web checkout finished; the cart is reloaded. */
public class CartRefreshEvent {}
