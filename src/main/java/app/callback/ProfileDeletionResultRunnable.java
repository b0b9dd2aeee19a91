/*
 * Reports the result of an account deletion request on the UI thread. On success it clears local
 * user data, then shows a success message with AccountDeletedPoster as the dialog's action. That
 * action posts an ItemClickEvent on the default EventBus. On failure it shows a generic warning
 * dialog and changes no data.
 */
package app.callback;

import com.belrito.base.fragment.CommonProfileFragment;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import com.belrito.R;

/**
 * Handler for delete account.
 */
public final class ProfileDeletionResultRunnable implements Runnable {
    public final CommonProfileFragment fragment;
    public final boolean success;

    public ProfileDeletionResultRunnable(CommonProfileFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public void run() {
        CommonProfileFragment refreshable = fragment;
        boolean ok = success;
        if (ok) {
            // Data is cleared before any dialog appears, so local state is gone whether or not the
            // user responds to the message.
            AppUtils.clearUserData();
            AppDialogs dialogUtils = new AppDialogs(refreshable.getCurrentContext());
            dialogUtils.showMessage(refreshable.getString(R.string.account_deletion_alert_message_success), null, AccountDeletedPoster.instance);
        } else {
            AppDialogs dialogsUtil = new AppDialogs(refreshable.getCurrentContext());
            // The failure dialog passes no actions and false for its final flag, so it triggers
            // nothing further here.
            dialogsUtil.showErrorDialog(refreshable.getString(R.string.alert_title_warning), refreshable.getString(R.string.ann_error_has_occured), null, null, false);
        }
    }
}
