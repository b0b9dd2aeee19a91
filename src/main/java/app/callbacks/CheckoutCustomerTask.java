/*
 * Holds the stock-check callback, the outcome, the checkout mode and the results. When run, it
 * hides the basket's loading view, then either starts the checkout through
 * CommonBasketActivity.startCheckout or shows a warning dialog with an OK button.
 */
package app.callbacks;

import android.view.View;

import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;

/**
 * On the UI thread after the logged-in customer was joined to the checkout of a stock-checked
 * basket: on success the checkout opens (web or native), else the error is shown.
 */
public final class CheckoutCustomerTask implements Runnable {
    public final CommonBasketActivity.StockCheckCallback callback;
    public final boolean success;
    public final boolean webCheckout;
    public final Object[] results;

    public CheckoutCustomerTask(CommonBasketActivity.StockCheckCallback callback, boolean success, boolean webCheckout, Object[] results) {
        this.callback = callback;
        this.success = success;
        this.webCheckout = webCheckout;
        this.results = results;
    }

    @Override
    public void run() {
        CommonBasketActivity activity = callback.this$0;
        // Loading is hidden on both outcomes, before the checkout or the dialog appears.
        activity.loadingView.setVisibility(View.GONE);
        if (success) {
            // webCheckout, fixed when the task was built, chooses between the web checkout and the
            // native one.
            CommonBasketActivity.startCheckout(activity, webCheckout);
        } else {
            // A null or empty results array, or a null first entry, gives the generic error text.
            // Any other first entry is shown through String.valueOf, so a non-string object shows
            // its toString().
            String message = results != null && results.length > 0 && results[0] != null
                    ? String.valueOf(results[0]) : activity.getString(R.string.ann_error_has_occured);
            new AppDialogs(activity).showWarningDialog(message,
                    activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }
}
