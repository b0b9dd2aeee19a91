/*
 * Refreshes the stored customer details from a customer query reply: when the reply holds a
 * customer, its id value, names, email and phone go to AppUtils.updateCustomerInfo. A failure
 * event, missing data or a missing customer is only logged under getAndUpdateCustomerInfo. No one
 * is notified of the outcome, and Unit is returned in every case.
 */
package app.shopify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics.AppUtils;
import app.graphql.Cart;
import app.view.ApiModels;
import app.view.CartEvent;

public final class UpdateCustomerInfoHandler implements Function1 {
    public final ApiModels.RequestContext context;

    public UpdateCustomerInfoHandler(ApiModels.RequestContext requestContext) {
        this.context = requestContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.context;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent cartLoadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
            Cart data = (Cart) cartLoadedEvent.response.data;
            // Both the data and the customer are checked before the customer is read.
            if (data == null || ((ApiModels.OrderWrapper) data).getCustomer() == null) {
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getAndUpdateCustomerInfo", null);
            } else {
                ApiModels.Customer customer = ((ApiModels.OrderWrapper) cartLoadedEvent.response.data).getCustomer();
                // getId() must be non-null, since its value is read directly and passed on as the
                // customer's id.
                AppUtils.updateCustomerInfo(customer.getId().value, customer.getFirstName(), customer.getLastName(), customer.getEmail(), customer.getPhone());
            }
        } else {
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getAndUpdateCustomerInfo", null);
        }
        return Unit.INSTANCE;
    }
}
