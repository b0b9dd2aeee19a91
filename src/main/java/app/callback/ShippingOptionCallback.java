/*
 * Passes the reply of a shipping-option checkout call to the UI thread as a
 * CheckoutSelectRunnable, together with the fragment, the completion flag, the result and the
 * listener.
 */
package app.callback;

import android.app.Activity;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;

public final class ShippingOptionCallback implements AuthCallback {

    public final CommonShippingFragment fragment;
    public final PersonName listener;

    public ShippingOptionCallback(CommonShippingFragment fragment, PersonName listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean onComplete, Object[] result) {
        // A reply that arrives after the fragment is detached has no activity and is dropped.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The runnable runs at once when already on the UI thread and is posted otherwise.
        activity.runOnUiThread(new CheckoutSelectRunnable(fragment, onComplete, listener, result));
    }
}
