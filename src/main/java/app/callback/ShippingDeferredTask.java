/*
 * Runnable for two shipping-screen follow-ups chosen by kind. Kind 0 shows a no-internet dialog
 * whose action is ActionRunnable kind 2. Any other kind re-enables the continue button and hides
 * the checkout activity's loading view.
 */
package app.callback;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;
import app.callbacks.ActionRunnable;

public final class ShippingDeferredTask implements Runnable {
    public final int kind;
    public final CommonShippingFragment shippingFragment;

    public ShippingDeferredTask(CommonShippingFragment shippingFragment, int kind) {
        this.kind = kind;
        this.shippingFragment = shippingFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseFragment fragment = shippingFragment;
                int ignored = CommonShippingFragment.sharedState;
                // The dialog is built on the fragment's current context and passed true and null
                // as its remaining arguments.
                new AppDialogs(fragment.getCurrentContext())
                        .showNoInternetDialog(new ActionRunnable(fragment, 2), true, null);
                return;
            }
            default: {
                CommonShippingFragment fragment = shippingFragment;
                // The button is enabled again before the loading view hides. The activity must be
                // a CommonCheckoutActivity, or the cast below throws.
                fragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
            }
        }
    }
}
