/*
 * A runnable whose kind chooses the action. Only kind 2 acts, treating target as the shipping
 * fragment and hiding its checkout activity's loading view.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * Runs when an error dialog of a checkout step is closed: kind 2 (the shipping step) takes the
 * checkout's progress view away.
 */
public final class ErrorDismissAction implements Runnable {
    public final Object target;
    public final int kind;

    public ErrorDismissAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            // If the fragment is detached (getActivity() is null), is hosted by another activity,
            // or the loading view is null, nothing is hidden.
            if (fragment.getActivity() instanceof CommonCheckoutActivity && ((CommonCheckoutActivity) fragment.getActivity()).loadingView != null) {
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
            }
        }
    }
}
