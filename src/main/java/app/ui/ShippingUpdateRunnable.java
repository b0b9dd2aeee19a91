package app.ui;

import app.graphql.GraphError;
import app.shopify.AuthCallback;
import app.view.CartEvent;

/**
 * Hands a result to its receiver on the UI thread. Kind 4: a Storefront response with GraphQL
 * errors, reported to the callback with the first error's message.
 */
public final class ShippingUpdateRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ShippingUpdateRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                CartEvent.CartLoadedEvent event = (CartEvent.CartLoadedEvent) value;
                ((AuthCallback) target).onResult(false, ((GraphError) event.response.errors.get(0)).message);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
