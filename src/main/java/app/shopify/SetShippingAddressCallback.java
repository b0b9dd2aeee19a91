package app.shopify;

import com.belrito.BelritoApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a shipping-address update result. Success needs a payload with no user errors, and
 * stores the returned checkout value and attribute before reporting.
 * Guess: the value and attribute are the checkout's id and web URL (kept on the basket's checkout
 * as AddGiftCardHandler keeps them), and the result handed on is the checkout's shipping address.
 */
public final class SetShippingAddressCallback implements Function1 {

    public final aa.o_2.v7_2 client;
    public final AuthCallback listener;

    public SetShippingAddressCallback(aa.o_2.v7_2 client, AuthCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        aa.o_2.v7_2 client = this.client;
        AuthCallback listener = this.listener;
        aa.b_2 event = (aa.b_2) obj;
        if (event instanceof aa.b_2.b_3) {
            try {
                // This branch is entered when the payload or its user errors are missing or empty.
                // Any other case means there are user errors, which are reported as failures.
                if (((aa.b_2.b_3) event).a.b == null
                        || ((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x() == null
                        || ((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x().o().isEmpty()) {
                    if (((aa.b_2.b_3) event).a.a) {
                        // Error response received
                        ErrorLogger.log(client, event, "Shopify", "setShippingAddress", null);
                        listener.onResult(false, ((da.d_2)((aa.b_2.b_3) event).a.c.get(0)).a);
                    } else if (!((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x().o().isEmpty()) {
                        // Error response received
                        ErrorLogger.log(client, event, "Shopify", "setShippingAddress", null);
                        listener.onResult(false, ((aa.o_2.q2_2)((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x().o().get(0)).n());
                    } else {
                        // Response received
                        aa.o_2.o2_2 payload = ((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x();
                        if (payload.n().B() != null) {
                            BelritoApplication.instance.cart.setCheckoutId(payload.n().B());
                        }

                        if (payload.n().A() != null) {
                            BelritoApplication.instance.cart.setWebUrl(payload.n().A());
                        }
                        listener.onResult(true, payload.n().w());
                    }
                } else {
                    // Error response received
                    ErrorLogger.log(client, event, "Shopify", "setShippingAddress", null);
                    listener.onResult(false, ((aa.o_2.q2_2) ((aa.o_2.u7_2) ((aa.b_2.b_3) event).a.b).x().o().get(0)).n());
                }
            } catch (Exception e) {
                // Exception encountered or Response not received
                ErrorLogger.log(client, event, "Shopify", "setShippingAddress", null);
                // Any cast or index failure in parsing ends here, and the listener gets false
                // without a message.
                listener.onResult(false);
            }
        } else {
            // Response not received
            ErrorLogger.log(client, event, "Shopify", "setShippingAddress", null);
            listener.onResult(false, ((aa.b_2.a_2) event).a.getMessage());
        }

        return Unit.INSTANCE;
    }
}
