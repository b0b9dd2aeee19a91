/*
 * A runnable whose kind chooses the action; only kind 4 acts, treating target as the shipping
 * fragment.
 */
package app.handlers;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * R8 merge of small dialog-button actions, chosen by kind: 4 the shipping step's warning was
 * closed, so the checkout's progress view goes.
 */
public final class DialogButtonAction implements Runnable {
    public final Object target;
    public final int kind;

    public DialogButtonAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            // If the fragment is detached (getActivity() is null), is hosted elsewhere, or the
            // loading view is null, nothing is hidden.
            if (fragment.getActivity() instanceof CommonCheckoutActivity && ((CommonCheckoutActivity) fragment.getActivity()).loadingView != null) {
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
            }
        }
    }
}
