/*
 * Shows the error dialog for a failed preview config load and wires its buttons to the given
 * CallbackDispatcher. A retry code of 0 gives a generic error with a single retry button. Any
 * other code gives the no-connection message, with an extra web shop button only when a stored
 * config has a non-empty store URL.
 */
package app.callbacks;

import android.text.TextUtils;

import com.belrito.base.activity.PreviewConfigActivity;

import app.actions.RetryAction;
import app.analytics.AppDialogs;
import app.analytics.UserSession;
import app.api.CallbackDispatcher;
import com.belrito.R;
import io.realm.Realm;

public class PreviewConnectionErrorRunnable implements Runnable {
    public final PreviewConfigActivity activity;
    /**
     * Compared only against 0, so 1, 500 or -1 all take the no-connection path.
     */
    public final int retryCode;
    public final CallbackDispatcher retryAction;

    public PreviewConnectionErrorRunnable(PreviewConfigActivity activity, int retryCode, CallbackDispatcher retryAction) {
        this.activity = activity;
        this.retryCode = retryCode;
        this.retryAction = retryAction;
    }

    @Override
    public void run() {
        PreviewConfigActivity previewConfigActivity = this.activity;
        int i = this.retryCode;
        CallbackDispatcher action = this.retryAction;

        if (i == 0) {
            new AppDialogs(previewConfigActivity.context).showWarningDialog(
                    previewConfigActivity.getString(R.string.ann_error_has_occured),
                    previewConfigActivity.getString(R.string.application_alert_button_title_try_again),
                    new com.google.android.exoplayer2.ui.f0_2(action, 1), false);
        } else {
            // With no config or an empty shop URL there is no web shop to offer, so only retry is
            // shown.
            // The shop URL is the app config's website URL, the one UiActionRunnable case 2 opens.
            if (UserSession.findConfig(Realm.getDefaultInstance()) == null
                    || TextUtils.isEmpty(UserSession.findConfig(Realm.getDefaultInstance()).getStoreUrl())) {
                new AppDialogs(previewConfigActivity.context).showWarningDialog(
                        previewConfigActivity.getString(R.string.no_connection_500_pop_up),
                        previewConfigActivity.getString(R.string.application_alert_button_title_try_again),
                        new RetryAction(action, 4), false);
                return;
            }
            // With a shop URL configured the dialog also offers the web shop
            new AppDialogs(previewConfigActivity.context).showConfirmWarningDialog(
                    previewConfigActivity.getString(R.string.no_connection_500_pop_up),
                    previewConfigActivity.getString(R.string.application_alert_button_title_try_again),
                    new DeferredActionRunner(action, 1), true,
                    previewConfigActivity.getString(R.string.no_connection_shop_web),
                    new UiActionRunnable(this, 2));
        }
    }
}
