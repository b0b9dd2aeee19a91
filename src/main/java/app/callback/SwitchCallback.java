/*
 * ResultCallback that dispatches on a kind set at construction, with the target typed to match.
 * Kind 0 treats the target as a shipping fragment and runs ShippingResultTask with the result on
 * its UI thread. Any other kind treats it as an AppSession and posts a ReviewSortSaveTask with the
 * result to the main Looper.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.fragment.CommonShippingFragment;

import app.shopify.AppSession;
import app.shopify.ReviewSortSaveTask;
import app.shopify.ResultCallback;

public final class SwitchCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public SwitchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException here.
                CommonShippingFragment shippingFragment = (CommonShippingFragment) this.target;
                int i = CommonShippingFragment.REQUEST_CODE;
                // The result is dropped silently when the fragment has no activity.
                if (shippingFragment.getActivity() != null)
                    shippingFragment.getActivity().runOnUiThread(new ShippingResultTask(shippingFragment, z, objArr, 0));
                return;
            default:
                AppSession session = (AppSession) this.target;
                session.getClass();
                // Posting to the main Looper lets onResult be called from any thread.
                new Handler(Looper.getMainLooper()).post(new ReviewSortSaveTask(session, z, objArr));
        }
    }
}
