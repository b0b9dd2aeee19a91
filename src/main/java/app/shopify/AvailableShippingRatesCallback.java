/*
 * Turns the CartEvent for a checkout's shipping rates into a listener.onResult call. The result is
 * true with the rate list when a loaded checkout has at least one rate, and false with a reason
 * otherwise. Each failure is logged through ErrorLogger with buildCheckoutQuery()'s query and the
 * availableShippingRates tag before the listener is told.
 */
package app.shopify;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import com.belrito.R;

public final class AvailableShippingRatesCallback implements Function1 {

    public final AuthCallback listener;
    public final Context context;

    public AvailableShippingRatesCallback(AuthCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthCallback listener = this.listener;
        Context context = this.context;
        CartEvent event = (CartEvent) obj;
        if (event instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) event).response.hasErrors) {
                    // Error response received
                    ErrorLogger.log(ShopifyRequests.buildCheckoutQuery(), event, "Shopify", "availableShippingRates", null);
                    // If the error list is empty, get(0) throws and the catch below reports plain
                    // false with no message.
                    String code = ((GraphError) ((CartEvent.CartLoadedEvent) event).response.errors.get(0)).message;
                    listener.onResult(false, code);
                } else {
                    // Response received
                    ApiModels.OrderNode checkout = (ApiModels.OrderNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) event).response.data).getNode();
                    // The checks run left to right and each one guards the call in the next, so a
                    // null at any level ends in the no-shipping branch instead of throwing.
                    if (checkout == null || checkout.getAvailableShippingRates() == null || checkout.getAvailableShippingRates().getShippingRates() == null || checkout.getAvailableShippingRates().getShippingRates().isEmpty()) {
                        // Error response received
                        ErrorLogger.log(ShopifyRequests.buildCheckoutQuery(), event, "Shopify", "availableShippingRates", null);
                        listener.onResult(false, context.getString(R.string.application_alert_message_checkout_no_shipping));
                    } else {
                        // Response received
                        listener.onResult(true, checkout.getAvailableShippingRates().getShippingRates());
                    }
                }
            } catch (Exception e) {
                // Exception encountered or Response not received
                ErrorLogger.log(ShopifyRequests.buildCheckoutQuery(), event, "Shopify", "availableShippingRates", null);
                listener.onResult(false);
            }
        } else {
            // Response not received
            ErrorLogger.log(ShopifyRequests.buildCheckoutQuery(), event, "Shopify", "availableShippingRates", null);
            // This branch is outside the try, so the event must be a GraphFailure; any other type
            // makes the cast throw to the caller.
            listener.onResult(false, ((CartEvent.GraphFailure) event).error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
