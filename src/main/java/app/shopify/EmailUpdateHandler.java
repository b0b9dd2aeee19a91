/*
 * Handles the response to the email update mutation and reports the result to an AuthCallback as a
 * plain boolean. It fails only on GraphQL errors, a thrown exception or an event that is not a
 * loaded event. A loaded response with no checkout in its payload still counts as success. When a
 * checkout is returned, it replaces the one held by the application instance before success is
 * reported.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailUpdateHandler implements Function1 {
    public final ApiModels.NetworkRequest mutation;
    public final AuthCallback callback;

    public EmailUpdateHandler(ApiModels.NetworkRequest networkRequest, AuthCallback authCallback) {
        this.mutation = networkRequest;
        this.callback = authCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiModels.NetworkRequest networkRequest = this.mutation;
        AuthCallback callback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateEmail", null);
                    callback.onResult(false);
                } else if (((CartEvent.CartLoadedEvent) cartEvent).response.data == null || ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate() == null || ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate().getCheckout() == null) {
                    // Missing data, a missing checkoutUpdate or a missing checkout reports success
                    // and leaves the stored checkout as it was.
                    callback.onResult(true);
                } else {
                    BelritoApplication.instance.setCheckout(((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate().getCheckout());
                    callback.onResult(true);
                }
            } catch (Exception unused) {
                // Exceptions from the casts or getters are logged and reported as failure.
                ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateEmail", null);
                callback.onResult(false);
            }
        } else {
            ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateEmail", null);
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
