/*
 * Performs one of four UI or cleanup steps on a single stored owner, chosen by kind: releasing a
 * DRM session with a null event dispatcher, hiding an order fragment's loading view, re-enabling a
 * shipping fragment's continue button while hiding the checkout activity's loading view, or
 * running a wrapped Runnable.
 */
package app.drm;

import android.view.View;

import com.google.android.exoplayer2.drm.DrmSession;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonShippingFragment;

public final class UiTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public UiTaskRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                ((DrmSession) owner).release(null);
                return;
            case 1:
                ((CommonOrderFragment) owner).loadingView.setVisibility(View.GONE);
                return;
            case 2:
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) owner;
                commonShippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) commonShippingFragment.getActivity()).loadingView.setVisibility(View.GONE);
                return;
            default:
                Runnable runnable = (Runnable) owner;
                // A null owner makes this kind a no-op.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
