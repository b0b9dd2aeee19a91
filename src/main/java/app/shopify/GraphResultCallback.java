/*
 * Turns each answer into exactly one onResult call, checked in order: transport failure, then
 * GraphQL errors, then user errors in the payload, then success. The field name taken from the
 * response keys is used both for logging and to fetch the payload. A payload that is a checkout,
 * or holds one under its checkout key, becomes the application's checkout before the callback
 * hears it.
 */
package app.shopify;

import app.graphql.Cart;
import app.view.ApiModels;
import app.view.CartEvent;
import app.view.GraphResponse;
import com.belrito.BelritoApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Hands the answer to a Storefront query or mutation to the callback: true with the value of the
 * field asked for (a mutation's payload), or false with the first error or user error. A checkout
 * that comes back becomes the application's checkout.
 */
public final class GraphResultCallback implements Function1<CartEvent<?>, Unit> {
    public final Object request;
    public final AuthCallback callback;

    public GraphResultCallback(Object request, AuthCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Unit invoke(CartEvent<?> event) {
        if (event instanceof CartEvent.GraphFailure) {
            ErrorLogger.log(request, event, "Shopify", "graph", null);
            callback.onResult(false, ((CartEvent.GraphFailure<?>) event).error.getMessage());
            return Unit.INSTANCE;
        }
        // Any event other than GraphFailure is treated as a CartLoadedEvent, so an event of
        // another type would fail this cast.
        GraphResponse<?> response = ((CartEvent.CartLoadedEvent<?>) event).response;
        Cart data = (Cart) response.data;
        // The first key of the response data is taken as the field that was asked for. For
        // example, data {customerAccessTokenCreate:{...}} gives customerAccessTokenCreate, while
        // null or empty data falls back to graph for the log.
        String field = data == null || data.responseData.isEmpty() ? "graph" : data.responseData.keySet().iterator().next();
        if (response.hasErrors) {
            ErrorLogger.log(request, event, "Shopify", field, null);
            // Only the first error's message reaches the callback.
            callback.onResult(false, response.errors.get(0).message);
            return Unit.INSTANCE;
        }
        Object value = data == null ? null : data.get(field);
        String userError = userError(value);
        if (userError != null) {
            ErrorLogger.log(request, event, "Shopify", field, null);
            callback.onResult(false, userError);
            return Unit.INSTANCE;
        }
        // A checkout is found either as the payload itself or under the payload's checkout key;
        // anything else leaves the application's checkout as it was.
        Object checkout = value instanceof ApiModels.OrderNode ? value : value instanceof Cart ? ((Cart) value).get("checkout") : null;
        if (checkout instanceof ApiModels.OrderNode) {
            BelritoApplication.instance.setCheckout((ApiModels.OrderNode) checkout);
        }
        // Success requires a value: with no errors but a null payload, the callback hears false
        // with a single null result.
        callback.onResult(value != null, value);
        return Unit.INSTANCE;
    }

    /** The message of a payload's first customer, checkout or plain user error; null when none. */
    static String userError(Object payload) {
        // Anything that is not a Cart, including null, has no user errors.
        if (!(payload instanceof Cart)) {
            return null;
        }
        // The three lists are checked in this order and the first non-empty one wins. For example,
        // an empty customerUserErrors and a filled checkoutUserErrors give the checkout error's
        // message.
        for (String name : new String[]{"customerUserErrors", "checkoutUserErrors", "userErrors"}) {
            Object errors = ((Cart) payload).get(name);
            if (errors instanceof List && !((List<?>) errors).isEmpty()) {
                // Each error entry is cast to Cart. A missing message becomes an empty string,
                // which is still non-null, so the answer still counts as a failure.
                Object message = ((Cart) ((List<?>) errors).get(0)).get("message");
                return message == null ? "" : message.toString();
            }
        }
        return null;
    }
}
