/*
 * Turns the result of a completeOrderPayment request for one checkout into a success flag and an
 * optional message on an AuthCallback. A loaded response is checked first for GraphQL errors and
 * then for an errorMessage on the payment payload. Any other event, or an exception thrown while
 * reading the response, counts as failure. Every failure path logs through ErrorLogger with a node
 * query rebuilt from the checkout id before calling back.
 */
package app.shopify;

import android.text.TextUtils;

import app.view.ApiModels;
import app.view.CartEvent;
import app.graphql.GraphError;
import app.graphql.EntityId;
import gql.GraphNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompleteOrderPaymentHandler implements Function1 {
    /**
     * Used only to rebuild the query text that goes into error logs.
     */
    public final EntityId checkout;
    public final AuthCallback callback;

    public CompleteOrderPaymentHandler(final EntityId checkout, final AuthCallback callback) {
        this.checkout = checkout;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        EntityId checkout = this.checkout;
        AuthCallback authCallback = this.callback;
        CartEvent shopifyResponse = (CartEvent) obj;
        if (shopifyResponse instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) shopifyResponse).response.hasErrors) {
                    ErrorLogger.log(ShopifyRequests.buildNodeQuery(checkout), shopifyResponse, "Shopify", "completeOrderPayment", null);
                    // Only the first GraphQL error's message reaches the caller; an empty error
                    // list throws from get(0) and ends in the catch below.
                    authCallback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse).response.errors.get(0)).message);
                } else {
                    GraphNode payment = (ApiModels.PaymentPayload) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).payload();
                    // A null or empty errorMessage on the payment payload means the payment went
                    // through, and the caller gets true with no message.
                    if (!TextUtils.isEmpty((String) payment.get("errorMessage"))) {
                        ErrorLogger.log(ShopifyRequests.buildNodeQuery(checkout), shopifyResponse, "Shopify", "completeOrderPayment", null);
                        authCallback.onResult(false, (String) payment.get("errorMessage"));
                    } else {
                        authCallback.onResult(true);
                    }
                }
            } catch (Exception e) {
                // A failed cast or lookup while reading the response lands here and is reported
                // without a message.
                ErrorLogger.log(ShopifyRequests.buildNodeQuery(checkout), shopifyResponse, "Shopify", "completeOrderPayment", null);
                authCallback.onResult(false);
            }
        } else {
            // Any event that is not a CartLoadedEvent is cast to GraphFailure, and its error
            // message is forwarded.
            ErrorLogger.log(ShopifyRequests.buildNodeQuery(checkout), shopifyResponse, "Shopify", "completeOrderPayment", null);
            authCallback.onResult(false, ((CartEvent.GraphFailure) shopifyResponse).error.getMessage());
        }
        // Function1 requires a return value; Unit carries nothing.
        return Unit.INSTANCE;
    }
}
