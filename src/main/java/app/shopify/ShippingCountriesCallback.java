/*
 * Kotlin callback that reports a shipping-countries request to a ResponseListener. A loaded
 * response without errors gives true with the "shop" node. GraphQL errors give false with the
 * first error's message, and a thrown exception gives a bare false. Each failure is logged under
 * "Shopify" and "getShippingCountries" first.
 */
package app.shopify;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShippingCountriesCallback implements Function1 {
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
                    ErrorLogger.log(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
                    // Only the first GraphQL error's message is passed on; the rest are dropped.
                    listener.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0)).message);
                } else {
                    listener.onResult(true, (ApiModels.ShopNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).get("shop"));
                }
            } catch (Exception e) {
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
                listener.onResult(false);
            }
        } else {
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
            // Any event that is not a CartLoadedEvent must be a GraphFailure, since this cast is
            // unchecked and outside the try.
            listener.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    public ShippingCountriesCallback(ApiModels.RequestContext request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
