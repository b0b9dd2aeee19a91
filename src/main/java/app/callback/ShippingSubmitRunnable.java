/*
 * Submits a new shipping address once an earlier step succeeds. On success it builds a mutation
 * from the context directives and an AddressCreateCallback over the email and request arguments,
 * then sends it through the application's graph client. The response is routed through
 * AddressCreateHandler to a ShippingOptionCallback, which holds the fragment and the PersonName.
 * On failure a ShippingErrorTask with mode 3 runs on the UI thread with the extra arguments.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.callback2.AddressCreateCallback;
import app.model.PersonName;
import graphcall.RealGraphCall;
import app.shopify.AddressCreateHandler;
import app.errors.ShippingErrorTask;
import app.view.GraphCall;
import app.view.ApiModels;

/**
 * Call back for the shipping submit.
 */
public final class ShippingSubmitRunnable implements Runnable {
    public final CommonShippingFragment fragment;
    public final boolean success;
    public final ApiModels.RequestArgs request;
    public final String email;
    public final PersonName callback;
    public final Object[] args;

    public ShippingSubmitRunnable(CommonShippingFragment fragment, boolean success, ApiModels.RequestArgs request,
                                  String email, PersonName callback, Object[] args) {
        this.fragment = fragment;
        this.success = success;
        this.request = request;
        this.email = email;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public void run() {
        CommonShippingFragment refreshable = fragment;
        boolean result = success;
        ApiModels.RequestArgs args1 = request;
        String email1 = email;
        PersonName callback1 = callback;
        Object[] extra = args;
        // Unlike ShippingRequestRunnable, no token is checked. The success flag alone decides the
        // path.
        if (result) {
            ApiModels.NetworkRequest request = ApiModels.buildMutation(AppUtils.getContextDirectives(), new AddressCreateCallback(email1, args1));
            // The PersonName is passed on to ShippingOptionCallback, not into the mutation itself.
            ShippingOptionCallback callback3 = new ShippingOptionCallback(refreshable, callback1);
            GraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(request);
            AddressCreateHandler addressHandler = new AddressCreateHandler(request, callback3);
            ((RealGraphCall) call).enqueue(addressHandler);
        } else {
            // When the fragment has no activity, the failure is not shown anywhere.
            if (refreshable.getActivity() != null) {
                refreshable.getActivity().runOnUiThread(new ShippingErrorTask(refreshable, extra, 3));
            }
        }
    }
}
