/*
 * Delivers the result of creating a checkout on the basket screen. Success forwards text, flag and
 * name to onCheckoutCreated. Failure shows an error dialog whose title is the warning string in
 * upper case and whose message comes from the first element of args when there is one.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import com.belrito.R;

import java.util.Objects;

public final class BasketResultTask implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final String text;
    public final boolean flag;
    public final String name;
    public final Object[] args;

    public BasketResultTask(final CommonBasketActivity activity, final boolean success, final String text, final boolean flag, final String name, final Object[] args) {
        this.activity = activity;
        this.success = success;
        this.text = text;
        this.flag = flag;
        this.name = name;
        this.args = args;
    }

    @Override
    public final void run() {
        final CommonBasketActivity activity = this.activity;
        final boolean success = this.success;
        final String text = this.text;
        final boolean flag = this.flag;
        final String name = this.name;
        final Object[] args = this.args;
        final boolean isActive = CommonBasketActivity.isActive;
        Objects.requireNonNull(activity);
        if (success) {
            activity.onCheckoutCreated(text, flag, name);
        }
        else {
            final AppDialogs appDialogs = new AppDialogs(activity);
            // The title is read from the application's resources, not the activity's, and is
            // upper-cased with the default locale.
            final String string = BelritoApplication.instance.getResources().getString(R.string.alert_title_warning);
            final String display = string.toUpperCase();
            String s;
            // String.valueOf accepts any type for args[0]. A null array, an empty array or a null
            // first element falls back to the generic error string; for example, args = {"Code
            // expired"} shows "Code expired".
            if (args != null && args.length > 0 && args[0] != null) {
                s = String.valueOf(args[0]);
            }
            else {
                s = activity.getString(R.string.ann_error_has_occured);
            }
            appDialogs.showErrorDialog(display, s, activity.getString(R.string.button_title_ok), null, false);
        }
    }
}
