/*
 * Completion listener for a basket operation that hands the outcome to the activity's UI thread by
 * posting a BasketRunnable through runOnUiThread.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import java.util.Objects;

import app.analytics.BooleanListener;

public final class BasketUpdateCallback implements BooleanListener {
    public final CommonBasketActivity activity;
    public final boolean arg;

    public BasketUpdateCallback(CommonBasketActivity activity, boolean arg) {
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void onComplete(boolean success) {
        CommonBasketActivity activity = this.activity;
        boolean arg = this.arg;
        boolean started = CommonBasketActivity.S;
        Objects.requireNonNull(activity);
        // The flag is inverted on the way: success true reaches BasketRunnable as false, and
        // failure as true, next to the unchanged constructor boolean.
        activity.runOnUiThread(new BasketRunnable(activity, !success, arg));
    }
}
