package app.checkout;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.analytics.AppUtils;
import app.analytics.CartCheckFunction;
import app.analytics.CartWebViewClient2;
import app.shopify.AuthCallback;
import app.view.ApiModels;
import graphcall.RealGraphCall;
import nodedefs.NodeQueryDefinition;

/**
 * The answer to the web checkout's look-up of the current order: a placed order is read with the
 * checkout (CartCheckFunction), which tracks the purchase and completes the checkout in the app.
 */
public final class CartCallback implements AuthCallback {
    public final CartWebViewClient2 client;

    public CartCallback(CartWebViewClient2 client) {
        this.client = client;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success && !client.cartCheckoutDone) {
            ApiModels.RequestContext query = ApiModels.query(AppUtils.getContextDirectives(), new NodeQueryDefinition(BelritoApplication.instance.currentOrder.getId()));
            ((RealGraphCall<?>) BelritoApplication.instance.getGraphClient().queryGraph(query)).enqueue(new CartCheckFunction(client));
        }
    }
}
