/*
 * Serves two flows that read the untyped activity and value fields differently. As an auth
 * callback they are the address chooser and an address string, and as a boolean listener they are
 * the product customise screen and a nested listener. Only the callback that matches the
 * constructor arguments may run, or the casts fail.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;

import app.analytics.BooleanListener;
import app.shopify.AuthCallback;
import app.shopify.ShopifyRequests;
import app.tasks.AddressSaveTask;
import app.view.ApiModels;

public final class AddressSaveListener implements AuthCallback, BooleanListener {
    public final Object activity;
    public final Object value;

    public AddressSaveListener(BelritoBaseActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    public void onResult(boolean success, Object[] results) {
        CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) this.activity;
        String address = (String) this.value;
        if (success) {
            // On success, results[0] must be a request config; it is stored on the application
            // instance before either checkout path runs.
            BelritoApplication.instance.requestConfig = (ApiModels.RequestConfig) results[0];
            // With no existing checkout, the address goes straight to goToCheckout; otherwise the
            // checkout query is built first and then fetched with retries, with AddressSaveTask
            // holding the address.
            if (!addressActivity.hasCheckout()) {
                addressActivity.goToCheckout(address);
            } else {
                ShopifyRequests.buildCheckoutQuery();
                ShopifyRequests.fetchCheckoutWithRetry(addressActivity, new AddressSaveTask(addressActivity, address));
            }
        } else {
            // The failure results go to a UI-thread runnable, using kind 0.
            addressActivity.runOnUiThread(new ReviewLoadRunnable(addressActivity, results, 0));
        }

    }

    public void onComplete(boolean completed) {
        CustomizeProductDetailActivity productActivity = (CustomizeProductDetailActivity) this.activity;
        BooleanListener listener = (BooleanListener) this.value;
        // The completion flag and the nested listener are handed to a CustomizeTask on the product
        // screen's UI thread.
        productActivity.runOnUiThread(new CustomizeTask(productActivity, completed, listener));
    }
}
