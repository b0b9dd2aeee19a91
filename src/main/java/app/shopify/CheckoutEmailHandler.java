/*
 * Handles the response to the checkout email update and reports success, or failure with an
 * optional message, to an AuthCallback. A loaded event is checked in order: GraphQL errors first,
 * then the checkoutUserErrors list of the checkoutUpdate payload. Only when both are empty is the
 * returned checkout stored on the application instance and success reported. Each failure path
 * first logs the request and event under the updateCheckoutEmailAddress label.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutEmailHandler implements Function1 {
    public final ApiModels.NetworkRequest mutation;
    public final AuthCallback callback;

    public CheckoutEmailHandler(ApiModels.NetworkRequest networkRequest, AuthCallback authCallback) {
        this.mutation = networkRequest;
        this.callback = authCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiModels.NetworkRequest networkRequest = this.mutation;
        AuthCallback callback2 = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateCheckoutEmailAddress", null);
                    // Only the first GraphQL error's message is passed back, even when there are
                    // several.
                    callback2.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0)).message);
                } else if (!((List) (((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate().getField("checkoutUserErrors"))).isEmpty()) {
                    ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateCheckoutEmailAddress", null);
                    // Only the first user error's message is passed back to the caller.
                    callback2.onResult(false, ((ApiModels.CheckoutUserError) ((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate().getField("checkoutUserErrors")).get(0)).getMessage());
                } else {
                    BelritoApplication.instance.setCheckout(((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getCheckoutUpdate().getCheckout());
                    callback2.onResult(true);
                }
            } catch (Exception unused) {
                // Any exception while reading the payload, such as a missing checkoutUpdate, is
                // reported as a failure with no message.
                ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateCheckoutEmailAddress", null);
                callback2.onResult(false);
            }
        } else {
            // Any event that is not a loaded event is read as a GraphFailure, and its error
            // message is passed back.
            ErrorLogger.logError(networkRequest, cartEvent, "Shopify", "updateCheckoutEmailAddress", null);
            callback2.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
