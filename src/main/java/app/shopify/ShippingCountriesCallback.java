package app.shopify;

import app.graphql.CartError;
import app.view.ApiModels;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the shop node from a shipping-countries query to the listener, or reports and signals
 * failure.
 */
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
                if (((CartEvent.CartLoadedEvent) cartEvent).result.hasErrors) {
                    ErrorReporter.report(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
                    listener.onResult(false, ((CartError) ((CartEvent.CartLoadedEvent) cartEvent).result.errors.get(0)).message);
                } else {
                    // A data shape that does not match falls into the catch below and is reported
                    // as failure without a message.
                    listener.onResult(true, (ApiModels.ShopNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).result.data).get("shop"));
                }
            } catch (Exception e) {
                ErrorReporter.report(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
                listener.onResult(false);
            }
        } else {
            ErrorReporter.report(requestContext, cartEvent, "Shopify", "getShippingCountries", null);
            listener.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    public ShippingCountriesCallback(ApiModels.RequestContext request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
