/*
 * Receives the outcome of re-reading the checkout and posts its handling to the UI thread, so the
 * activity is only touched there, whatever thread delivers the result.
 */
package app.tasks;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.shopify.AuthCallback;

/**
 * The checkout was read again after the customer's address was saved: once it is there, the
 * address screen goes on to the checkout step (step); otherwise the screen shows the load error.
 */
public final class AddressSaveTask implements AuthCallback {
    public final CommonChooseAdressActivity activity;
    public final String step;

    public AddressSaveTask(CommonChooseAdressActivity activity, String step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        activity.runOnUiThread(() -> {
            // The payload is ignored. Only the success flag chooses between moving on to step and
            // showing the load error.
            if (success) {
                activity.goToCheckout(step);
            } else {
                activity.onLoadFailed();
            }
        });
    }
}
