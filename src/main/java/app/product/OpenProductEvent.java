package app.product;

/** Posted to a product list screen to open a product's detail screen. */
public class OpenProductEvent {
}
