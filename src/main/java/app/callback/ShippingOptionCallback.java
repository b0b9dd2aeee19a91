package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;

/**
 * Forwards the shipping-option result to CheckoutSelectRunnable on the UI thread.
 */
public final class ShippingOptionCallback implements AuthCallback {

    public final CommonShippingFragment fragment;
    public final PersonName listener;

    public ShippingOptionCallback(CommonShippingFragment fragment, PersonName listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean onComplete, Object[] result) {
        // getActivity() is not checked, so this needs the fragment to be attached.
        fragment
                .getActivity()
                .runOnUiThread(new CheckoutSelectRunnable(fragment, onComplete, listener, result));
    }
}
