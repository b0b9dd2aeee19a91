/*
 * Shows the outcome of a review submission on the UI thread the callback posted it to, reaching
 * the activity through that ReviewResultCallback. The pending dialog is always dismissed first. On
 * success a success alert with an icon and a styled OK button is built; on failure a generic error
 * warning is shown.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.analytics.AppDialogs;
import app.analytics.DelayedTapListener;
import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.R;


public final class ReviewResultRunnable implements Runnable {

    public final ReviewResultCallback listener;

    public final AlertDialog dialog;

    public final boolean success;

    @Override
    final public void run() {
        ReviewResultCallback listener = this.listener;
        this.dialog.dismiss();
        if (success) {
            AppDialogs dialogs = new AppDialogs(listener.activity);
            String alertMessage = listener.activity.getString(R.string.write_review_alert_message_success);
            String okBtnTitle = listener.activity.getString(R.string.button_title_ok).toUpperCase();
            // The OK button's action is built from the callback and the code 4, then wrapped in a
            // DelayedTapListener below.
            androidx.constraintlayout.helper.widget.a_2 onClick = new androidx.constraintlayout.helper.widget.a_2(listener, 4);
            String alertTitle = BelritoApplication.instance.getResources().getString(R.string.write_review_alert_title_success).toUpperCase();
            (dialogs.dialogBuilder = new BelritoAlertDialogBuilder(dialogs.context, alertTitle,
                    alertMessage, null, null, R.drawable.order_success_icon, -1)).show();
            AppDialogs.applyDialogFonts(dialogs.dialogBuilder, dialogs.context);
            if (okBtnTitle == null) {
                okBtnTitle = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
            }
            // The button is set up only when the builder exposes one; its label is upper-cased and
            // its clicks go through the DelayedTapListener.
            if (dialogs.dialogBuilder.getPrimaryButton() != null) {
                dialogs.dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
                dialogs.dialogBuilder.getPrimaryButton().setText(okBtnTitle.toUpperCase());
                AppDialogs.styleGreenButton(dialogs.context, dialogs.dialogBuilder.getPrimaryButton());
                dialogs.dialogBuilder.getPrimaryButton().setOnClickListener(new DelayedTapListener(dialogs, onClick));
            }
        } else {
            // On failure a warning with the generic error text and an upper-cased OK label is
            // shown, with no success dialog.
            new AppDialogs(listener.activity).showWarningDialog(listener.activity.getString(R.string.ann_error_has_occured), listener.activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }

    public ReviewResultRunnable(ReviewResultCallback listener, AlertDialog dialog, boolean success) {
        this.listener = listener;
        this.dialog = dialog;
        this.success = success;
    }
}
