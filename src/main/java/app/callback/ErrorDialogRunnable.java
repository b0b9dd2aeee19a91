/*
 * Runnable that shows a warning dialog for a shipping error, using the first argument as the
 * message and falling back to a generic error string. The OK button label is upper-cased, and
 * ErrorDismissAction with kind 2, built on the same fragment, handles dismissal.
 */
package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;
import app.callbacks.ErrorDismissAction;
import app.resources.R;

public final class ErrorDialogRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final Object[] args;

    @Override
    public final void run() {
        CommonShippingFragment commonShippingFragment = fragment;
        Object[] objArr = args;
        int i = CommonShippingFragment.REQUEST_CODE;
        // A null or empty args array falls back to ann_error_has_occured; a first element that is
        // not a String throws ClassCastException before the dialog appears.
        new AppDialogs(commonShippingFragment.getContextSafe())
                .showWarningDialog(objArr != null && objArr.length > 0 ? (String) objArr[0]
                                : commonShippingFragment.getString(R.string.ann_error_has_occured),
                        commonShippingFragment.getString(R.string.button_title_ok).toUpperCase(),
                        new ErrorDismissAction(commonShippingFragment, 2), false);
    }

    public ErrorDialogRunnable(CommonShippingFragment fragment, Object[] objArr) {
        this.fragment = fragment;
        this.args = objArr;
    }
}
