/*
 * Runs one deferred UI step chosen by mode. Mode 0 hides the checkout activity's loading view,
 * reached through a CommonShippingFragment. Any other mode calls onDelayedRefresh on a
 * Theme1MainActivity. The target is cast in run, so it must match the mode.
 */
package app.callback;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme1.activity.Theme1MainActivity;

/**
 * Runs a deferred UI update on the shipping fragment or the main activity, picked by mode.
 */
public final class DeferredUiRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public DeferredUiRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The fragment's activity must be a non-null CommonCheckoutActivity. A detached
                // fragment would fail here.
                CommonShippingFragment fragment = (CommonShippingFragment) target;
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
                break;
            default:
                Theme1MainActivity activity = (Theme1MainActivity) target;
                activity.onDelayedRefresh();
                break;
        }
    }
}
