/*
 * Runnable that shows an alert dialog with the warning icon and an upper-cased warning title. The
 * first argument is the message, or a generic error string when there is none, and the OK button
 * label is upper-cased.
 */
package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;
import app.resources.R;

public final class WarningDialogRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final Object[] args;

    @Override
    public final void run() {
        CommonShippingFragment commonShippingFragment = fragment;
        Object[] objArr = args;
        int i = CommonShippingFragment.REQUEST_CODE;
        // getContextSafe supplies the dialog's context; the OK action is built from this same
        // fragment.
        new AppDialogs(commonShippingFragment.getContextSafe())
                .showAlertDialog(R.drawable.warning_icon,
                        commonShippingFragment.getString(R.string.alert_title_warning).toUpperCase(),
                        objArr != null && objArr.length > 0
                                ? (String) objArr[0]
                                : commonShippingFragment.getString(R.string.ann_error_has_occured),
                        commonShippingFragment.getString(R.string.button_title_ok).toUpperCase(),
                        new com.google.android.exoplayer2.ui.c0_2(commonShippingFragment, 7), false);
    }

    public WarningDialogRunnable(CommonShippingFragment fragment, Object[] objArr) {
        this.fragment = fragment;
        this.args = objArr;
    }
}
