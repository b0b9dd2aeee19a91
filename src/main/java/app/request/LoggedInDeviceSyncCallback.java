/*
 * Passes the success flag straight into the application's logged-in state, so a failed sync leaves
 * the customer logged out. The two other start-up callbacks always set false instead. The result
 * values are ignored.
 */
package app.request;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * Start-up with a customer token that is still valid: the customer stays logged in while the device's session token holds.
 */
public final class LoggedInDeviceSyncCallback implements AuthCallback {
    public static final LoggedInDeviceSyncCallback INSTANCE = new LoggedInDeviceSyncCallback();

    private LoggedInDeviceSyncCallback() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        BelritoApplication.instance.setCustomerLoggedIn(success);
    }
}
