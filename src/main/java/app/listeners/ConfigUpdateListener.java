/*
 * Keeps the fragment and the arguments of the call it answers. onResult reads only args[0], which
 * must be an ApiModels.RequestConfig or the cast throws, and a failure goes to a ShippingErrorTask
 * of kind 2.
 */
package app.listeners;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import org.greenrobot.eventbus.EventBus;

import app.errors.ShippingErrorTask;
import app.helpers.EventHelper;
import app.shopify.AuthCallback;
import app.view.ApiModels;

/**
 * Hears the update of the checkout's shipping address made from the shipping step (args[0] is the
 * address): on success the address becomes the chosen one and the checkout goes on to the shipping
 * step; a failure is shown.
 */
public final class ConfigUpdateListener implements AuthCallback {
    public final CommonShippingFragment fragment;
    public final Object[] args;

    public ConfigUpdateListener(CommonShippingFragment fragment, Object[] args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        if (success) {
            // This is stored before the step event is posted, so a subscriber handling that event
            // already reads the new address.
            BelritoApplication.instance.requestConfig = (ApiModels.RequestConfig) args[0];
            EventHelper.postStep("shipping", EventBus.getDefault());
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ShippingErrorTask(fragment, results, 2));
        }
    }
}
