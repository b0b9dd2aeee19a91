/*
 * Continues a shipping address update once an earlier step reports its result. A non-null token
 * and a successful result together lead to a mutation request. That request is built from the
 * context directives and an ErrorHandler over the key, the fragment's request configuration and
 * the request arguments. It is sent through the application's graph client, and its outcome is
 * routed through AddressUpdateHandler to a ShippingTotalsCallback. In every other case a
 * ShippingErrorTask with mode 3 shows the error on the UI thread.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.model.PersonName;
import graphcall.RealGraphCall;
import app.queries.ErrorHandler;
import app.shopify.AddressUpdateHandler;
import app.errors.ShippingErrorTask;
import app.view.GraphCall;
import app.view.ApiModels;

/**
 * Request tracker for the shipping.
 */
public final class ShippingRequestRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final String token;
    public final boolean success;
    public final ApiModels.RequestArgs request;
    public final String key;
    public final PersonName callback;
    public final Object[] args;

    public ShippingRequestRunnable(CommonShippingFragment fragment, String token, boolean success,
                                   ApiModels.RequestArgs request, String key, PersonName callback, Object[] args) {
        this.fragment = fragment;
        this.token = token;
        this.success = success;
        this.request = request;
        this.key = key;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public void run() {
        CommonShippingFragment target = fragment;
        String apiKey = token;
        boolean result = success;
        ApiModels.RequestArgs value = request;
        String keyInfo = key;
        PersonName name = callback;
        Object[] extra = args;
        // Both conditions are required. A null token alone sends the flow to the error path even
        // when success is true. The token is only null-checked here and is not placed in the
        // request.
        if (apiKey != null && result) {
            ApiModels.RequestConfig config = target.requestConfig;
            ApiModels.NetworkRequest request = ApiModels.buildMutation(AppUtils.getContextDirectives(), new ErrorHandler(keyInfo, config, value));
            // ShippingTotalsCallback gets the fragment and the PersonName, and is the final
            // receiver of the mutation's result through AddressUpdateHandler.
            ShippingTotalsCallback callback1 = new ShippingTotalsCallback(target, name);
            GraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(request);
            AddressUpdateHandler addressHandler = new AddressUpdateHandler(request, callback1);
            ((RealGraphCall) call).enqueue(addressHandler);
        } else {
            // A fragment no longer attached to an activity drops the error silently.
            if (target.getActivity() != null) {
                target.getActivity().runOnUiThread(new ShippingErrorTask(target, extra, 3));
            }
        }
    }
}
