/*
 * Finishes a basket update on the basket screen once its result is known, and hides the loading
 * overlay in every case. Success passes flag to the static CommonBasketActivity.onBasketUpdated.
 * Failure re-enables the checkout and continue buttons and shows a warning dialog whose message is
 * args[0] or a generic error.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import com.belrito.R;

public final class BasketUpdateRunnable implements Runnable {
    public final CommonBasketActivity.BasketUpdateCallback owner;
    public final boolean success;
    public final boolean flag;
    public final Object[] args;

    public BasketUpdateRunnable(final CommonBasketActivity.BasketUpdateCallback owner, final boolean success, final boolean flag, final Object[] args) {
        this.owner = owner;
        this.success = success;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void run() {
        final CommonBasketActivity.BasketUpdateCallback owner = this.owner;
        final boolean success = this.success;
        final boolean flag = this.flag;
        final Object[] args = this.args;
        // Hidden before branching so the overlay does not stay up after either outcome.
        owner.activity.loadingLayout.setVisibility(View.GONE);
        if (success) {
            CommonBasketActivity.onBasketUpdated(this.owner.activity, flag);
        }
        else {
            // The buttons are re-enabled only on failure; on success this runnable leaves them as
            // they are.
            this.owner.activity.checkoutButton.setEnabled(true);
            this.owner.activity.continueButton.setEnabled(true);
            final AppDialogs appDialogs = new AppDialogs(this.owner.activity);
            String s;
            // A null array, an empty array or a null first element falls back to the generic
            // error; otherwise args[0] is shown through String.valueOf.
            if (args != null && args.length > 0 && args[0] != null) {
                s = String.valueOf(args[0]);
            }
            else {
                s = this.owner.activity.getString(R.string.ann_error_has_occured);
            }
            appDialogs.showWarningDialog(s, this.owner.activity.getString(R.string.button_title_ok), null, false);
        }
    }
}
