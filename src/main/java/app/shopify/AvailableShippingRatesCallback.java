package app.shopify;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import res.StringRes2;

/**
 * Reports the available shipping rates for a checkout. An empty or missing rate list counts as
 * failure and gets a localized message.
 */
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
        aa.b_2 event = (aa.b_2) obj;
        if (event instanceof aa.b_2.b_3) {
            try {
                if (((aa.b_2.b_3) event).a.a) {
                    // Error response received
                    ErrorLogger.log(ShopifyRequests.getClient(), event, "Shopify", "availableShippingRates", null);
                    // Only the first GraphQL error is passed on. An empty error list throws and
                    // falls into the catch.
                    String code = ((da.d_2)((aa.b_2.b_3) event).a.c.get(0)).a;
                    listener.onResult(false, code);
                } else {
                    // Response received
                    aa.o_2.l1_2 checkout = (aa.o_2.l1_2) ((aa.o_2.ea) ((aa.b_2.b_3) event).a.b).q();
                    if (checkout == null || checkout.o() == null || checkout.o().n() == null || checkout.o().n().isEmpty()) {
                        // Error response received
                        ErrorLogger.log(ShopifyRequests.getClient(), event, "Shopify", "availableShippingRates", null);
                        listener.onResult(false, context.getString(StringRes2.application_alert_message_checkout_no_shipping));
                    } else {
                        // Response received
                        listener.onResult(true, checkout.o().n());
                    }
                }
            } catch (Exception e) {
                // Exception encountered or Response not received
                ErrorLogger.log(ShopifyRequests.getClient(), event, "Shopify", "availableShippingRates", null);
                listener.onResult(false);
            }
        } else {
            // Response not received
            ErrorLogger.log(ShopifyRequests.getClient(), event, "Shopify", "availableShippingRates", null);
            listener.onResult(false, ((aa.b_2.a_2) event).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
