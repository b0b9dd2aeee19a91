/*
 * Finishes a basket request on the UI thread: it hides the loading view, then either refreshes the
 * basket and its views on success or shows a warning dialog with an error message.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import com.belrito.R;

public class BasketErrorTask implements Runnable {
    public final CommonBasketActivity activity;

    public final boolean success;

    public final Object[] results;

    public BasketErrorTask(CommonBasketActivity activity, boolean success, Object[] results) {
        this.activity = activity;
        this.success = success;
        this.results = results;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
        if (success) {
            activity.refreshBasket();
            activity.updateBasketViews();
        } else {
            String error = "";
            // The first result, if present and non-null, is shown as text via String.valueOf;
            // otherwise a generic error string is used.
            if (results != null && results.length > 0 && results[0] != null) {
                error = String.valueOf(results[0]);
            } else {
                error = activity.getString(R.string.ann_error_has_occured);
            }
            new AppDialogs(activity).showWarningDialog(error,
                    activity.getString(R.string.button_title_ok), null, false);
        }
    }
}
