/*
 * Passes the reply of a shipping-totals checkout call to the UI thread as a CheckoutClearRunnable,
 * together with the fragment, the completion flag, the result and the listener.
 */
package app.callback;

import android.app.Activity;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;

public final class ShippingTotalsCallback implements AuthCallback {

    public final CommonShippingFragment fragment;
    public final PersonName listener;

    public ShippingTotalsCallback(CommonShippingFragment fragment, PersonName listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean onComplete, Object[] result) {
        // The result is dropped if the fragment is no longer attached.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise.
        activity
                .runOnUiThread(new CheckoutClearRunnable(fragment, onComplete, listener, result));
    }
}
