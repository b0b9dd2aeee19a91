/*
 * Disregards both success and result and always sets the application's logged-in state to false,
 * the same body as GuestDeviceSyncCallback. It is a singleton with a private constructor, reached
 * through INSTANCE.
 */
package app.request;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * Start-up with a customer token that was refused: the customer was logged out, and the device goes on as a guest's.
 */
public final class LoggedOutDeviceSyncCallback implements AuthCallback {
    public static final LoggedOutDeviceSyncCallback INSTANCE = new LoggedOutDeviceSyncCallback();

    private LoggedOutDeviceSyncCallback() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        BelritoApplication.instance.setCustomerLoggedIn(Boolean.FALSE);
    }
}
