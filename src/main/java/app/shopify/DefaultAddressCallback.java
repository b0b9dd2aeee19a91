/*
 * Turns the result of a customer default-address request into a call on a ResponseListener. A
 * response carrying GraphQL errors gives false with the first error's message. Otherwise it
 * returns the customer's defaultAddress, or the first saved address node when there is no default.
 * Each failure path is logged under "Shopify" and "getCustomerDefaultAddress" before the listener
 * hears false.
 */
package app.shopify;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the request context for error logging and the listener to notify; invoke returns Unit so
 * the object can serve as a Kotlin callback.
 */
public final class DefaultAddressCallback implements Function1 {
    public final ApiModels.RequestContext request;
    public final ResponseListener listener;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.request;
        ResponseListener listener = this.listener;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCustomerDefaultAddress", null);
                    listener.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0)).message);
                } else {
                    // A null data or customer() makes this chain throw, and the catch reports a
                    // plain false.
                    ApiModels.RequestConfig defaultAddress = (ApiModels.RequestConfig) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).customer().get("defaultAddress");
                    if (defaultAddress != null) {
                        listener.onResult(true, defaultAddress);
                    } else {
                        ApiModels.AddressConnection addressConnection = (ApiModels.AddressConnection) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).customer().get("addresses");
                        // No default and no saved address: false with a single null argument,
                        // where other failures pass a message or nothing.
                        if (addressConnection == null || addressConnection.edges().isEmpty()) {
                            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCustomerDefaultAddress", null);
                            listener.onResult(false, new Object[]{null});
                        } else {
                            listener.onResult(true, (ApiModels.RequestConfig) ((ApiModels.AddressEdge) addressConnection.edges().get(0)).get("node"));
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCustomerDefaultAddress", null);
                listener.onResult(false);
            }
        } else {
            // Every event that is not a CartLoadedEvent must be a GraphFailure: the cast is
            // unchecked and this branch sits outside the try.
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCustomerDefaultAddress", null);
            listener.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    public DefaultAddressCallback(ApiModels.RequestContext request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
