/*
 * Handles the answer to a discount-code request and reports it to an AuthCallback. Each event
 * falls into one of four cases: a response with GraphQL errors, a payload carrying user errors, a
 * returned checkout, or a failure event. Every failing case is logged with the same service and
 * operation tags and the originating request. Error outcomes from a loaded response reach the
 * callback through runnables on the activity's UI thread, while success, caught exceptions and
 * failure events call it on the invoking thread.
 */
package app.shopify;

import android.app.Activity;

import com.belrito.BelritoApplication;

import java.util.List;

import app.ui.CallbackErrorRunnable;
import app.ui.ShippingUpdateRunnable;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyDiscountCodeHandler implements Function1 {
    public final ApiModels.NetworkRequest request;
    public final Activity activity;
    public final AuthCallback callback;

    public ApplyDiscountCodeHandler(ApiModels.NetworkRequest networkRequest, Activity activity, AuthCallback authCallback) {
        this.request = networkRequest;
        this.activity = activity;
        this.callback = authCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiModels.NetworkRequest networkRequest = this.request;
        Activity activity = this.activity;
        AuthCallback authCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.log(networkRequest, cartEvent, "Shopify", "applyDiscountCode", null);
                    activity.runOnUiThread(new ShippingUpdateRunnable(authCallback, cartEvent, 4));
                } else if (((CartEvent.CartLoadedEvent) cartEvent).response.data != null) {
                    // A non-empty checkoutUserErrors list means the server rejected the code
                    // although the request went through; the early return keeps the stored
                    // checkout unchanged.
                    if (!((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getPayload().get("checkoutUserErrors")).isEmpty()) {
                        ErrorLogger.log(networkRequest, cartEvent, "Shopify", "applyDiscountCode", null);
                        activity.runOnUiThread(new CallbackErrorRunnable(authCallback, cartEvent, 2));
                        return Unit.INSTANCE;
                    }
                    ApiModels.OrderNode checkout = (ApiModels.OrderNode) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getPayload().get("checkout");
                    // The application-wide checkout is replaced before onResult, so code run from
                    // the callback already sees the discounted checkout.
                    BelritoApplication.instance.setCheckout(checkout);
                    authCallback.onResult(true, checkout);
                }
            } catch (Exception e) {
                ErrorLogger.log(networkRequest, cartEvent, "Shopify", "applyDiscountCode", null);
                authCallback.onResult(false);
            }
        } else {
            // Any event that is not a loaded event is cast to GraphFailure outside the try block,
            // so its error message is passed on.
            ErrorLogger.log(networkRequest, cartEvent, "Shopify", "applyDiscountCode", null);
            authCallback.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
