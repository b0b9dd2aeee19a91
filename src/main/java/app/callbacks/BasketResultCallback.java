/*
 * Works like BasketCallback but ignores both the success flag and the result objects. Every
 * result, failed or not, posts a BasketCheckRunnable with only the activity and the loggedIn value
 * to the basket activity's UI thread.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

public final class BasketResultCallback implements ResultCallback {

    public final CommonBasketActivity activity;

    public final boolean loggedIn;

    @Override
    public final void onResult(boolean b, Object[] objects) {
        CommonBasketActivity basketActivity = activity;
        basketActivity.runOnUiThread(new BasketCheckRunnable(basketActivity, loggedIn));
    }

    public BasketResultCallback(CommonBasketActivity activity, boolean loggedIn) {
        this.activity = activity;
        this.loggedIn = loggedIn;
    }
}
