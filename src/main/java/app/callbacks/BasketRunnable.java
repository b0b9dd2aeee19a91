/*
 * Either proceeds to checkout with the stored flag or, when isError is set, shows the activity's
 * warning message in an info dialog.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;

public final class BasketRunnable implements Runnable {
    public final CommonBasketActivity activity;

    public final boolean isError;

    /**
     * Passed unchanged to proceedToCheckout; ignored when isError is true.
     */
    public final boolean value;

    public BasketRunnable(CommonBasketActivity activity, boolean isError, boolean value) {
        this.activity = activity;
        this.isError = isError;
        this.value = value;
    }

    @Override
    public final void run() {
        if (!isError) {
            activity.proceedToCheckout(value);
        } else {
            new AppDialogs(activity.getActivityContext()).showInfoDialog(activity.getWarningMessage());
        }
    }
}
