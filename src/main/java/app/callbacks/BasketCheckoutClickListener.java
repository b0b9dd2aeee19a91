/*
 * Handles a checkout tap on a basket screen by showing progress and then sending a mutation
 * through the application's graph client. The two strings travel with the activity into the result
 * callback. The failure paths report to that callback directly. The request path hands the
 * callback to the mutation callback that is enqueued on the call.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppUtils;
import app.view.GraphCall;
import app.view.ApiModels;
import graphcall.RealGraphCall;
import app.callback3.DefaultParams;
import com.belrito.R;
import app.shopify.ShopifyMutationCallback;

public final class BasketCheckoutClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;
    public final String firstArg;
    public final String secondArg;

    @Override
    public final void onClick(View view) {
        CommonBasketActivity activity = this.activity;
        String firstArg = this.firstArg;
        String secondArg = this.secondArg;
        // Progress is shown before any check, so it also appears when no request is sent at all.
        activity.progressLayout.setVisibility(View.VISIBLE);
        RealmObjectUtils callback = new RealmObjectUtils(activity, firstArg, secondArg);
        if (!AppUtils.isNetworkConnected(activity)) {
            // Offline, the callback gets failure with the localized no-internet message as its
            // single argument. A missing checkout gives failure with an empty argument array.
            callback.onResult(false, new Object[]{BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content)});
        } else if (BelritoApplication.instance.checkout == null) {
            callback.onResult(false, new Object[0]);
        } else {
            ApiModels.NetworkRequest request = ApiModels.buildMutation(
                    AppUtils.getContextDirectives(), DefaultParams.INSTANCE);
            GraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(request);
            ShopifyMutationCallback mutation = new ShopifyMutationCallback(request, callback, 1);
            ((RealGraphCall) call).enqueue(mutation);
        }
    }

    public BasketCheckoutClickListener(CommonBasketActivity activity, String firstArg, String secondArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
