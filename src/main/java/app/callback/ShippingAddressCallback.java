/*
 * Hands the result of a shipping-address checkout call to the UI thread as a
 * CheckoutAccountRunnable, together with the fragment, the completion flag and the PersonName
 * listener.
 */
package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;

public final class ShippingAddressCallback implements AuthCallback {

    public final CommonShippingFragment fragment;
    public final PersonName listener;

    public ShippingAddressCallback(CommonShippingFragment fragment, PersonName listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean onComplete, Object[] result) {
        // A fragment that is detached has no activity, so the result is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // runOnUiThread runs the runnable at once when called on the UI thread and otherwise posts
        // it there.
        fragment
                .getActivity()
                .runOnUiThread(new CheckoutAccountRunnable(fragment, onComplete, listener, result));
    }
}
