/*
 * Hides the loading view and shows a retry dialog whose try-again action wraps the given
 * dispatcher. An errorCode of 0 gives the generic error message. Any other code gives the
 * no-connection message. That dialog adds a second shop-web button only when a stored config
 * exists and has a non-empty store URL.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.LiveConfigActivity;

import app.analytics.AppDialogs;
import app.analytics.UserSession;
import app.clicks.ActivityClickListener;
import app.api.CallbackDispatcher;
import com.belrito.R;

public final class ConnectionErrorRunnable implements Runnable {
    public final LiveConfigActivity activity;
    /**
     * Only 0 is told apart; every non-zero value takes the same path.
     */
    public final int errorCode;
    public final CallbackDispatcher retryAction;

    @Override
    public final void run() {
        LiveConfigActivity activity = this.activity;
        int errorCode = this.errorCode;
        CallbackDispatcher retryAction = this.retryAction;
        activity.loadingView.setVisibility(View.INVISIBLE);
        if(errorCode == 0) {
            // The last argument is false here and in the no-store-URL dialog, but true in the
            // confirm dialog that offers the shop-web button.
            new AppDialogs(activity).showWarningDialog(activity.getString(R.string.ann_error_has_occured), activity.getString(R.string.application_alert_button_title_try_again), new com.google.android.exoplayer2.ui.v_2(retryAction, 2),false);
        } else {
            // Each lookup opens the default Realm. The null test uses the first result and the
            // store-URL test uses the second.
            if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()) != null &&
                    !TextUtils.isEmpty(UserSession.findConfig(io.realm.Realm.getDefaultInstance()).getStoreUrl())) {
                // The confirm dialog takes two actions: the try-again action wraps retryAction,
                // and the shop-web button's listener is built from the activity with 3.
                new AppDialogs(activity).showConfirmWarningDialog(
                        activity.getString(
                                R.string.no_connection_500_pop_up),
                        activity.getString(R.string.application_alert_button_title_try_again),
                        new androidx.core.app.a_2(retryAction, 4),
                        true,
                        activity.getString(R.string.no_connection_shop_web),
                        new ActivityClickListener(activity, 3));
            } else {
                new AppDialogs(activity).showWarningDialog(
                        activity.getString(R.string.no_connection_500_pop_up),
                        activity.getString(R.string.application_alert_button_title_try_again),
                        new ActionRunnable(retryAction, 1),false);
            }
        }
    }

    public ConnectionErrorRunnable(LiveConfigActivity activity, int errorCode, CallbackDispatcher retryAction) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.retryAction = retryAction;
    }
}
