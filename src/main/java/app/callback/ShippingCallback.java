/*
 * AuthCallback whose behaviour is fixed by kind at construction: kind 0, or any other value. With
 * kind 0 on success, it either refetches the checkout when the fragment needs a refresh, or stores
 * the first argument as the checkout session's config, refreshes the screen and posts the shipping
 * step. With kind 0 on failure, it runs ShippingFailureTask on the checkout activity. Any other
 * kind runs a UI task and posts the shipping step on success, and shows ShippingErrorTask with
 * kind 3 on failure.
 */
package app.callback;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callbacks.ResultListener;
import app.callbacks.ShippingRefreshTask;
import org.greenrobot.eventbus.EventBus;
import app.events.CheckoutStepEvent;
import app.shopify.AuthCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;
import app.workers.ShippingErrorTask;

public final class ShippingCallback implements AuthCallback {
    public final int kind;
    public final CommonShippingFragment fragment;

    public ShippingCallback(CommonShippingFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        switch (this.kind) {
            case 0: {
                CommonShippingFragment commonShippingFragment = this.fragment;
                int i = CommonShippingFragment.REQUEST_CODE;
                if (z) {
                    // With a refresh pending, the checkout query is rebuilt before the fetch, and
                    // ResultListener with kind 2 takes over; no step event is posted on this path.
                    if (commonShippingFragment.needsRefresh()) {
                        ShopifyRequests.buildCheckoutQuery();
                        ShopifyRequests.fetchCheckoutWithRetry(commonShippingFragment.getContextSafe(),
                                new ResultListener(commonShippingFragment, 2));
                    } else {
                        // objArr[0] must be an ApiModels.RequestConfig; it goes into the checkout
                        // session, not the app-wide requestConfig field set by the checkout
                        // runnables.
                        ApiModels.RequestConfig apiConfig = (ApiModels.RequestConfig) objArr[0];
                        BelritoApplication.instance.checkoutSession.setRequestConfig(apiConfig);
                        if (commonShippingFragment.getActivity() != null) {
                            commonShippingFragment.getActivity().runOnUiThread(
                                    new ShippingRefreshTask(commonShippingFragment, 4));
                        }
                        // The step event is posted from the calling thread, whether or not an
                        // activity was attached for the refresh task.
                        EventBus.getDefault().post(new CheckoutStepEvent("shipping"));
                    }
                } else {
                    // Failure goes through checkoutActivity instead of getActivity(), so it can
                    // still be reported after the fragment detaches, as long as that field is set.
                    Activity activity = commonShippingFragment.checkoutActivity;
                    if (activity != null)
                        activity.runOnUiThread(new ShippingFailureTask(commonShippingFragment, 0));
                }
                return;
            }
            default: {
                // Only Fragment methods are used on this path, so the field is read as a plain
                // Fragment.
                Fragment fragment = this.fragment;
                int i = CommonShippingFragment.REQUEST_CODE;
                if (z) {
                    if (fragment.getActivity() != null)
                        fragment.getActivity()
                                .runOnUiThread(new com.appsflyer.internal.o_2(fragment, 3));
                    // The step event is posted even when no activity is attached to run the UI
                    // task.
                    EventBus.getDefault().post(new CheckoutStepEvent("shipping"));
                } else if (fragment.getActivity() != null)
                    fragment.getActivity()
                            .runOnUiThread(new ShippingErrorTask(fragment, objArr, 3));
                return;
            }
        }
    }
}
