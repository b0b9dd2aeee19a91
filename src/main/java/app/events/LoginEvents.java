/*
 * A single shared, stateless callback that writes the login outcome into the application's
 * logged-in flag. A failed login sets it to false.
 */
package app.events;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * A login from the login screen (loyalty, redirect or default path) is done: the customer counts as logged in while the session token holds.
 */
public final class LoginEvents implements AuthCallback {
    public static final LoginEvents INSTANCE = new LoginEvents();

    private LoginEvents() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        BelritoApplication.instance.setCustomerLoggedIn(success);
    }
}
