/*
 * A single shared, stateless callback. Whatever the outcome, it copies success into the
 * application's logged-in flag, so a failure clears it.
 */
package app.events;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * A login that the product screen's chat asked for is done: the customer counts as logged in while the session token holds.
 */
public final class ProductDetailEvents implements AuthCallback {
    public static final ProductDetailEvents INSTANCE = new ProductDetailEvents();

    private ProductDetailEvents() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        BelritoApplication.instance.setCustomerLoggedIn(success);
    }
}
