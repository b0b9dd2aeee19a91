/*
 * Shows one of two dialogs for the shipping fragment, chosen by kind. Kind 0 shows a no-internet
 * dialog whose retry action carries the string in data. Any other kind shows a warning built from
 * an error array, with an OK button bound to DialogButtonAction kind 4.
 */
package app.callback;

import androidx.fragment.app.Fragment;

import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import app.actions.RetryAction;
import app.analytics.AppDialogs;
import app.handlers.DialogButtonAction;
import com.belrito.R;

public final class ShippingDialogTask implements Runnable {
    public final CommonShippingFragment fragment;
    public final Object data;
    public final int kind;

    public ShippingDialogTask(CommonShippingFragment fragment, Object data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseFragment fragment = this.fragment;
                // In this branch data must be a String; it is handed to RetryAction kind 2.
                String data = (String) this.data;
                int ignored = CommonShippingFragment.sharedState;
                new AppDialogs(fragment.getCurrentContext())
                        .showNoInternetDialog(new RetryAction(fragment, data, 2), true, null);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                Object[] args = (Object[]) this.data;
                int ignored = CommonShippingFragment.sharedState;
                // The message is args[0] when the array is non-empty, otherwise the generic error
                // string. A null or empty array both show ann_error_has_occured. The OK label is
                // upper-cased before use.
                new AppDialogs(fragment.getContext())
                        .showWarningDialog(
                                args != null && args.length > 0 ? (String) args[0] : fragment.getString(R.string.ann_error_has_occured),
                                fragment.getString(R.string.button_title_ok).toUpperCase(),
                                new DialogButtonAction(fragment, 4), false);
            }
        }
    }
}
