/*
 * Forwards the reply of a shipping-method checkout call to the UI thread as a
 * ShippingSubmitRunnable. The original request arguments and checkout token travel with it,
 * alongside the completion flag, the result and the listener.
 */
package app.callback;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.PersonName;
import app.shopify.AuthCallback;
import app.view.ApiModels;

public final class ShippingMethodCallback implements AuthCallback {
    public final CommonShippingFragment fragment;
    /**
     * The request arguments and token are not read in this class; they are only passed on to the
     * runnable.
     */
    public final ApiModels.RequestArgs request;
    public final String checkoutToken;
    public final PersonName listener;

    public ShippingMethodCallback(
            CommonShippingFragment fragment,
            ApiModels.RequestArgs request,
            String checkoutToken,
            PersonName listener) {
        this.fragment = fragment;
        this.request = request;
        this.checkoutToken = checkoutToken;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean onComplete, Object[] result) {
        // As in FragmentUiCallback, a fragment that is detached has no activity, so the result
        // is dropped.
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the runnable at once when called on the UI thread and otherwise
        // queues it there, so the runnable always touches the fragment's views from the main
        // thread.
        activity
                .runOnUiThread(
                        new ShippingSubmitRunnable(
                                fragment, onComplete, request, checkoutToken, listener, result));
    }
}
