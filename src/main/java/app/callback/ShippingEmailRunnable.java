/*
 * Finishes an email update on the shipping screen on the UI thread. On success the entered email
 * is stored and the shipping WebView is reloaded. On failure a warning dialog shows a message and
 * has an OK action.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;
import app.tasks.DelayedRunnable;
import com.belrito.R;

/**
 * Email listener for the shipping.
 */
public final class ShippingEmailRunnable implements Runnable {
    public final CommonShippingFragment.ShippingEmailListener fragmentHolder;
    public final boolean success;
    public final Object[] args;

    public ShippingEmailRunnable(CommonShippingFragment.ShippingEmailListener fragmentHolder, boolean success, Object[] args) {
        this.fragmentHolder = fragmentHolder;
        this.success = success;
        this.args = args;
    }

    @Override
    public void run() {
        CommonShippingFragment.ShippingEmailListener fragmentHolder = this.fragmentHolder;
        boolean success = this.success;
        // When present, args[0] is the String shown in the failure dialog.
        Object[] citiesList = this.args;
        if (success) {
            // The email is read from the edit text when this runs. The application's shared
            // preferences, the key "email" and this value are passed to j_2.b.
            String email = String.valueOf(fragmentHolder.fragment.emailEditText.getText());
            com.appsflyer.internal.j_2.b(BelritoApplication.instance.sharedPreferences, "email", email);
            CommonShippingFragment fragment = fragmentHolder.fragment;
            // isEmailUpdated is set on the fragment before the reload is started.
            fragment.isEmailUpdated = true;
            fragment.webView.reload();
        } else {
            AppDialogs dialogsUtil = new AppDialogs(fragmentHolder.fragment.getCurrentContext());
            // Example: args {"Invalid email"} shows that text. Null or empty args fall back to the
            // generic error string. The OK action is a DelayedRunnable with mode 3.
            dialogsUtil.showWarningDialog((citiesList != null && citiesList.length > 0) ? (String) citiesList[0] : fragmentHolder.fragment.getString(R.string.ann_error_has_occured), fragmentHolder.fragment.getString(R.string.button_title_ok).toUpperCase(), new DelayedRunnable(fragmentHolder, 3), false);
        }
    }
}
