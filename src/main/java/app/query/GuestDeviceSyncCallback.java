/*
 * Ignores both the success flag and the result, and always marks the customer as not logged in on
 * the application instance. It is a singleton with a private constructor, used only through
 * INSTANCE.
 */
package app.query;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.shopify.AuthCallback;

/**
 * Start-up without a stored customer token: the device goes on as a guest's, so no customer is logged in.
 */
public final class GuestDeviceSyncCallback implements AuthCallback {
    public static final GuestDeviceSyncCallback INSTANCE = new GuestDeviceSyncCallback();

    private GuestDeviceSyncCallback() {
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        BelritoApplication.instance.setCustomerLoggedIn(Boolean.FALSE);
    }
}
