/*
 * Closes the waiting dialog, then restarts the app through AppUtils.restartApp or shows the
 * failure in a warning dialog. The dialog, outcome and results are captured at construction, so
 * the task can be posted to the UI thread once the request answers.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;

import java.util.Locale;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;

/**
 * The request that the loading dialog waited for has answered (such as the rate of a chosen
 * currency): the dialog goes; on success the app starts again so that everything shows with the
 * new setting, else the error (the first message, or the generic one) is shown.
 */
public final class DialogResultTask implements Runnable {
    public final BelritoBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean success;
    public final Object[] results;

    public DialogResultTask(BelritoBaseActivity activity, AlertDialog dialog, boolean success, Object[] results) {
        this.activity = activity;
        this.dialog = dialog;
        this.success = success;
        this.results = results;
    }

    @Override
    public void run() {
        // The dialog may be null and is dismissed only while showing, so a dialog that is already
        // closed is left alone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (success) {
            AppUtils.restartApp(activity);
        } else {
            // Only a String first entry is shown. null, an empty array or any other type gives the
            // generic error, unlike CheckoutCustomerTask, which turns any non-null entry into
            // text.
            String message = results != null && results.length > 0 && results[0] instanceof String
                    ? (String) results[0] : activity.getString(R.string.ann_error_has_occured);
            new AppDialogs(activity).showWarningDialog(message,
                    activity.getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
        }
    }
}
