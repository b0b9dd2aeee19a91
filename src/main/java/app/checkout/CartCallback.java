/*
 * Answers the web checkout's order lookup for one CartWebViewClient2. A successful answer that
 * arrives before the client has finished its checkout sends the first result to CartCheckFunction.
 */
package app.checkout;

import androidx.annotation.Nullable;

import app.analytics.CartCheckFunction;
import app.analytics.CartWebViewClient2;
import app.shopify.AuthCallback;

/**
 * The answer to the web checkout's look-up of the current order: a placed order (the checkout loaded
 * with it) goes to CartCheckFunction, which tracks the purchase and completes the checkout in the app.
 */
public final class CartCallback implements AuthCallback {
    public final CartWebViewClient2 client;

    public CartCallback(CartWebViewClient2 client) {
        this.client = client;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // A failed lookup does nothing. cartCheckoutDone stops a late answer from handling the
        // purchase a second time.
        if (success && !client.cartCheckoutDone) {
            new CartCheckFunction(client).invoke(result[0]);
        }
    }
}
