/*
 * Receives a basket result on whatever thread delivers it and reposts it to the basket activity's
 * UI thread as a BasketCheckoutRunnable. The runnable carries the success flag, the loggedIn value
 * fixed at construction and the raw result objects unchanged.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

public final class BasketCallback implements ResultCallback {

    public final CommonBasketActivity activity;

    public final boolean loggedIn;

    @Override
    final public void onResult(boolean success, Object[] objects) {
        CommonBasketActivity basketActivity = this.activity;
        basketActivity.runOnUiThread(new BasketCheckoutRunnable(basketActivity, success, loggedIn, objects));
    }

    public BasketCallback(CommonBasketActivity activity, boolean loggedIn) {
        this.activity = activity;
        this.loggedIn = loggedIn;
    }
}
