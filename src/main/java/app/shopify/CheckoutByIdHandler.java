/*
 * Turns the result of a checkout lookup into the current order. Only a loaded response without
 * errors, with both data and an order present, sets the application's order and reports true.
 * Every other case logs under getCheckoutById, clears the stored checkout state and reports false.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.analytics.AppUtils;
import app.graphql.Cart;
import app.view.ApiModels;
import app.view.GraphResponse;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded checkout as the current order and reports whether it was found.
 */
public final class CheckoutByIdHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        CartEvent result = (CartEvent) p1;
        if (result instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent) result;
            GraphResponse response = loaded.response;
            if (response.hasErrors) {
                ErrorLogger.log(client, result, "Shopify", "getCheckoutById", null);
                AppUtils.clearCheckoutState();
                callback.onResult(false);
            } else {
                Cart data = (Cart) response.data;
                // Null data and a null order are handled exactly like an error response.
                if (data == null || ((ApiModels.OrderWrapper) data).getOrder() == null) {
                    ErrorLogger.log(client, result, "Shopify", "getCheckoutById", null);
                    AppUtils.clearCheckoutState();
                    callback.onResult(false);
                } else {
                    ApiModels.OrderNode node = (ApiModels.OrderNode) ((ApiModels.OrderWrapper) loaded.response.data)
                            .getOrder();
                    // The order is set before the callback runs, so the callback already sees it
                    // as current.
                    BelritoApplication.current.setOrder(node);
                    callback.onResult(true);
                }
            }
        } else {
            ErrorLogger.log(client, result, "Shopify", "getCheckoutById", null);
            AppUtils.clearCheckoutState();
            callback.onResult(false);
        }

        // Function1 has to return a value; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    public final ApiModels.RequestContext client;
    public final AuthCallback callback;

    public CheckoutByIdHandler(ApiModels.RequestContext client, AuthCallback callback) {
        this.client = client;
        this.callback = callback;
    }
}
