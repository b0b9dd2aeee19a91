/*
 * Decides whether a checkout is finished by looking for a non-empty orderStatusUrl on the loaded
 * node. Only a non-loaded result or an error response is logged under isCheckoutComplete. Missing
 * data, a missing node or an empty URL report false without logging.
 */
package app.shopify;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.graphql.Cart;
import app.view.ApiModels;
import app.view.GraphResponse;
import app.view.CartEvent;

/**
 * Reports whether the loaded checkout already has an order status URL.
 */
public final class CheckoutCompleteHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        CartEvent result = (CartEvent) p1;
        if (result instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent) result;
            GraphResponse response = loaded.response;
            // An error response reports false without looking at the data.
            if (response.hasErrors) {
                ErrorLogger.log(client, result, "Shopify", "isCheckoutComplete", null);
                callback.onResult(false);
            } else {
                Cart data = (Cart) response.data;
                // The node is read twice: here to check it exists, then again to use it.
                if (data != null &&
                        ((ApiModels.OrderWrapper) data).getNode() != null) {
                    ApiModels.OrderNode node = (ApiModels.OrderNode) ((ApiModels.OrderWrapper)
                            loaded.response.data)
                            .getNode();
                    // TextUtils.isEmpty treats both a missing and an empty URL as not complete.
                    if (node != null && !TextUtils.isEmpty((String) node.get("orderStatusUrl"))) {
                        // the loaded checkout goes with it: its order is what the purchase tracking reads
                        this.callback.onResult(true, result);
                    } else {
                        this.callback.onResult(false);
                    }
                } else {
                    this.callback.onResult(false);
                }
            }
        } else {
            ErrorLogger.log(this.client, result, "Shopify", "isCheckoutComplete", null);
            this.callback.onResult(false);
        }

        // Function1 has to return a value; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    public final ApiModels.RequestContext client;
    public final AuthCallback callback;

    public CheckoutCompleteHandler(ApiModels.RequestContext client, AuthCallback callback) {
        this.client = client;
        this.callback = callback;
    }
}
