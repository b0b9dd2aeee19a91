package app.chat.handlers;

import android.view.View;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import com.belrito.R;

/**
 * Runnable that handles chat request errors on the UI thread.
 */
public final class MessageErrorTask implements Runnable {
    private final MessageScreenActivity activity;
    private final int statusCode;

    public MessageErrorTask(final MessageScreenActivity activity, final int statusCode) {
        this.activity = activity;
        this.statusCode = statusCode;
    }

    /**
     * Always hides the progress view. A 404 goes to the not-found handling.
     * Otherwise it re-enables send and offers a try-again alert.
     */
    @Override
    public final void run() {
        MessageScreenActivity messageScreenActivity = this.activity;
        int i = this.statusCode;
        messageScreenActivity.progressView.setVisibility(View.GONE);
        if (i == 404) {
            AppUtils.handleNotFound(messageScreenActivity);
        } else {
            // Sending is re-enabled only on the non-404 path.
            messageScreenActivity.sendButton.setEnabled(true);
            new AppDialogs(messageScreenActivity).showErrorDialog(messageScreenActivity.getString(R.string.alert_title_warning).toUpperCase(), messageScreenActivity.getString(R.string.ann_error_has_occured), messageScreenActivity.getString(R.string.application_alert_button_title_try_again).toUpperCase(), new androidx.core.view.k_2(messageScreenActivity, 3), true);
        }
    }
}
