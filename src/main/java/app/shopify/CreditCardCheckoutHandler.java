/*
 * Reads the response to a credit-card checkout completion for one checkout and order input. It
 * checks, in order, for transport failure, GraphQL errors and a non-empty checkoutUserErrors list
 * in the mutation's field map. Only when all are clear does it return the payment payload with a
 * success flag. Each failure logs the rebuilt checkout mutation through ErrorLogger and passes the
 * first available message to the AuthCallback.
 */
package app.shopify;

import java.util.List;

import app.view.ApiModels;
import app.view.CartEvent;
import app.graphql.GraphError;
import app.graphql.EntityId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreditCardCheckoutHandler implements Function1 {
    public final AuthCallback callback;
    /**
     * The checkout id and order are kept only to rebuild the mutation text for error logs.
     */
    public final EntityId checkout;
    public final ApiModels.OrderInput order;

    public CreditCardCheckoutHandler(final EntityId checkout, final ApiModels.OrderInput order, final AuthCallback callback) {
        this.checkout = checkout;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        EntityId checkout = this.checkout;
        ApiModels.OrderInput order = this.order;
        AuthCallback callback = this.callback;
        CartEvent shopifyResponse = (CartEvent) obj;

        if (shopifyResponse instanceof CartEvent.CartLoadedEvent) {
            if (((CartEvent.CartLoadedEvent) shopifyResponse).response.hasErrors) {
                ErrorLogger.log(ShopifyRequests.buildCheckoutMutation(checkout, order), shopifyResponse, "Shopify", "checkOutCompleteWithCreditCard", null);
                callback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse).response.errors.get(0)).message);
            } else if (!((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).fields().get("checkoutUserErrors")).isEmpty()) {
                ErrorLogger.log(ShopifyRequests.buildCheckoutMutation(checkout, order), shopifyResponse, "Shopify", "checkOutCompleteWithCreditCard", null);
                callback.onResult(false, ((ApiModels.CheckoutUserError) ((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).fields().get("checkoutUserErrors")).get(0)).getMessage());
            } else {
                // On success, the payment payload is taken from the same field map under "payment"
                // and given to the caller as the single result.
                callback.onResult(true, (ApiModels.PaymentPayload) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).fields().get("payment"));
            }
        } else {
            ErrorLogger.log(ShopifyRequests.buildCheckoutMutation(checkout, order), shopifyResponse, "Shopify", "checkOutCompleteWithCreditCard", null);
            // Non-loaded events are treated as GraphFailure, and its error message is forwarded.
            callback.onResult(false, ((CartEvent.GraphFailure) shopifyResponse).error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
