/*
 * A stateless login callback that copies the outcome into the application's logged-in flag.
 */
package app.config;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * The login that a service screen asked for (loginSource "serviceManager") is done: the customer counts as logged in while the session token holds; unlike the other login paths, no login event is sent.
 */
public final class AppConstants implements AuthCallback {
    /**
     * One shared instance is enough, because the callback holds no state.
     */
    public static final AppConstants INSTANCE = new AppConstants();

    private AppConstants() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // The flag follows success both ways, so a failed login sets it to false.
        BelritoApplication.instance.setCustomerLoggedIn(success);
    }
}
