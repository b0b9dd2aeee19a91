/*
 * A runnable whose kind chooses the action; only kind 1 acts. It reads a product out of a cart
 * event's response, converts it with DtoMapper, stores it through UserSession and tells the
 * callback. Every path that finds no product logs the request and event through ErrorLogger before
 * reporting false.
 */
package app.cart;

import app.analytics.BooleanCallback;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.graphql.Cart;
import app.model.ProductItem;
import app.shopify.AppSession;
import app.shopify.ErrorLogger;
import app.view.ApiModels;
import app.view.CartEvent;

/**
 * Merged runnable of the app, run on the main thread; kind selects the body.
 * Kind 1: the answer to a single product's query (by id or by handle): the product is stored and
 * the callback told true; without a product, or on an error, the error is logged and it is told
 * false. An access-denied error does not stop a product that came from being used.
 */
public final class GraphResultRunnable implements Runnable {
    public final CartEvent<?> event;
    public final ApiModels.RequestContext request;
    public final BooleanCallback callback;
    public final int kind;

    public GraphResultRunnable(CartEvent<?> event, ApiModels.RequestContext request, BooleanCallback callback, int kind) {
        this.event = event;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 returns at once, and the callback is not told anything.
        if (kind != 1) return;
        ProductItem product = null;
        // The response is used when it has no errors, or when AppSession finds the error is access
        // denied. Any other event type, or any other error, leaves product null.
        if (event instanceof CartEvent.CartLoadedEvent
                && (!((CartEvent.CartLoadedEvent<?>) event).response.hasErrors || AppSession.isAccessDenied((CartEvent) event))) {
            Object data = ((CartEvent.CartLoadedEvent<?>) event).response.data;
            // The product is looked up under "node" first and then under "productByHandle". For
            // example, a query by handle has no "node" entry, so the second lookup finds it.
            Object node = data instanceof Cart ? ((Cart) data).get("node") : null;
            if (node == null && data instanceof Cart) node = ((Cart) data).get("productByHandle");
            // Only a ProductData node is converted; any other value counts as no product.
            if (node instanceof ApiModels.ProductData) product = DtoMapper.toProduct((ApiModels.ProductData) node);
        }
        if (product != null) {
            UserSession.saveItem(product);
            callback.onResult(true);
        } else {
            // The failure is logged with the request, the whole event, the label "Shopify" and the
            // operation "getProduct" before false is reported.
            ErrorLogger.log(request, event, "Shopify", "getProduct", null);
            callback.onResult(false);
        }
    }
}
