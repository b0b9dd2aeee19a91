/*
 * Forwards a basket request's success flag and results to a RecreateCheckoutRunnable posted on the
 * basket activity's UI thread, with no handling of its own.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

public final class BasketUiListener implements ResultCallback {
    public final CommonBasketActivity activity;

    public final void onResult(boolean success, Object[] results) {
        CommonBasketActivity basketActivity = this.activity;
        basketActivity.runOnUiThread(new RecreateCheckoutRunnable(basketActivity, success, results));
    }

    public BasketUiListener(CommonBasketActivity activity) {
        this.activity = activity;
    }
}
