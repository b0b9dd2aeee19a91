/*
 * Answers the address update request by handing both outcomes to the UI thread. Success calls
 * goToCheckout with the step given at construction, and failure passes the raw result array to
 * UiActionRunnable.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.shopify.AuthCallback;
import app.ui.dispatch.UiActionRunnable;

/**
 * The checkout's shipping address is updated (SetShippingAddressCallback's answer): the address
 * screen goes on to the checkout at its step; a failure shows the shop's message on the screen.
 */
public final class AddressSavedCallback implements AuthCallback {
    public final CommonChooseAdressActivity activity;
    public final String step;

    public AddressSavedCallback(CommonChooseAdressActivity activity, String step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        if (success) {
            // Both branches go through runOnUiThread, so the activity's navigation and views are
            // only touched on the main thread.
            activity.runOnUiThread(() -> activity.goToCheckout(step));
        } else {
            // The result array is passed on unchanged, and kind 1 chooses what UiActionRunnable
            // does with it.
            activity.runOnUiThread(new UiActionRunnable(activity, result, 1));
        }
    }
}
