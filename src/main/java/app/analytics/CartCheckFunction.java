/*
 * Kotlin callback for a CartEvent that records an order-placed event and then asks the checkout
 * web client to complete checkout. The order is passed along only when the loaded response holds
 * one.
 */
package app.analytics;

import java.util.Objects;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartCheckFunction implements Function1 {
    public final CartWebViewClient2 client;

    @Override public final Object invoke(Object value) {
        CartWebViewClient2 client = this.client;
        CartEvent event = (CartEvent) value;
        Objects.requireNonNull(client);
        if (event instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent) event;
            // Only an error-free response whose data wraps a non-null node yields the order. Any
            // other loaded event is not tracked at all, but checkout still completes.
            if (!loaded.response.hasErrors && loaded.response.data != null && ((ApiModels.OrderWrapper) loaded.response.data).getNode() != null) {
                ApiModels.OrderItem order = (ApiModels.OrderItem) ((ApiModels.OrderWrapper) loaded.response.data).getNode().get("order");
                EventTracker.getInstance().trackOrderPlaced(order);
            }
            client.completeCheckout();
        } else {
            // Any event other than a loaded one is tracked with a null order.
            EventTracker.getInstance().trackOrderPlaced(null);
            client.completeCheckout();
        }
        return Unit.INSTANCE;
    }

    public CartCheckFunction(CartWebViewClient2 client) {
        this.client = client;
    }
}
