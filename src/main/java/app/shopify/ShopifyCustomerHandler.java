/*
 * Handles two request kinds, chosen by the kind field: 0 handles a customer-orders query and any
 * other value a customer sign-up mutation. Each branch casts the stored request to the type it
 * expects. It then checks the event type, GraphQL errors and the payload, and answers the
 * AuthCallback with a flag plus either data or a message. Every failure path logs the request
 * through ErrorLogger under its operation name. Exceptions while reading a loaded response become
 * a failure with no message.
 */
package app.shopify;

import java.util.List;

import app.analytics.EventTracker;
import app.view.ApiModels;
import app.view.CartEvent;
import app.graphql.GraphError;
import gql.ScalarTypeAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyCustomerHandler implements Function1 {

    /**
     * Selects the branch in invoke: 0 for orders, anything else for sign-up.
     */
    public final int kind;
    /**
     * Held as Object and cast in invoke: a RequestContext when kind is 0, a NetworkRequest
     * otherwise; a mismatched pairing throws ClassCastException before the try block.
     */
    public final Object request;
    public final AuthCallback callback;

    public ShopifyCustomerHandler(final ScalarTypeAdapters request, final AuthCallback callback, final int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiModels.RequestContext requestContext = (ApiModels.RequestContext) this.request;
                AuthCallback callback = this.callback;
                CartEvent shopifyResponse = (CartEvent) obj;
                if (shopifyResponse instanceof CartEvent.CartLoadedEvent) {
                    try {
                        if (((CartEvent.CartLoadedEvent) shopifyResponse).response.hasErrors) {
                            ErrorLogger.log(requestContext, shopifyResponse, "Shopify", "getCustomerOrders", null);
                            // Only the first GraphQL error's message is passed on; an empty error
                            // list throws and reaches the catch.
                            callback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse).response.errors.get(0)).message);
                        } else {
                            // On success the caller gets whatever is stored under "orders" in the
                            // response data's field map.
                            callback.onResult(true, (ApiModels.OrderConnection) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).fields().get("orders"));
                        }
                    } catch (Exception e) {
                        // A failed cast or lookup while reading the response ends here and is
                        // reported without a message.
                        ErrorLogger.log(requestContext, shopifyResponse, "Shopify", "getCustomerOrders", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(requestContext, shopifyResponse, "Shopify", "getCustomerOrders", null);
                    // Any event that is not a CartLoadedEvent is treated as GraphFailure, and its
                    // error message is forwarded.
                    callback.onResult(false, ((CartEvent.GraphFailure) shopifyResponse).error.getMessage());
                }
                return Unit.INSTANCE;
            default:
                ApiModels.NetworkRequest mutation = (ApiModels.NetworkRequest) this.request;
                AuthCallback callback2 = this.callback;
                CartEvent shopifyResponse2 = (CartEvent) obj;
                if (shopifyResponse2 instanceof CartEvent.CartLoadedEvent) {
                    try {
                        if (((CartEvent.CartLoadedEvent) shopifyResponse2).response.hasErrors) {
                            ErrorLogger.log(mutation, shopifyResponse2, "Shopify", "signUpShopify", null);
                            callback2.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse2).response.errors.get(0)).message);
                        } else {
                            ApiModels.MutationData mutationResult = (ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse2).response.data;
                            // A missing data object or customer payload is a failure with an empty
                            // message rather than a null one.
                            if (mutationResult == null || mutationResult.getCustomerPayload() == null) {
                                ErrorLogger.log(mutation, shopifyResponse2, "Shopify", "signUpShopify", null);
                                callback2.onResult(false, "");
                            } else {
                                ApiModels.Customer customer = (ApiModels.Customer) mutationResult.getCustomerPayload().get("customer");
                                if (customer != null) {
                                    // The customer id goes to the caller first, and the sign-up is
                                    // tracked only after the callback returns.
                                    callback2.onResult(true, customer.getId());
                                    EventTracker.getInstance().trackSignup(customer);
                                } else {
                                    ErrorLogger.log(mutation, shopifyResponse2, "Shopify", "signUpShopify", null);
                                    // Without a customer, the first customerUserErrors message is
                                    // reported when present and non-null, and otherwise the
                                    // message is empty; an empty list throws from get(0) and
                                    // reaches the catch.
                                    List<ApiModels.UserError> errors = (List<ApiModels.UserError>) mutationResult.getCustomerPayload().get("customerUserErrors");
                                    if (errors != null && errors.get(0) != null && errors.get(0).getMessage() != null) {
                                        callback2.onResult(false, errors.get(0).getMessage());
                                    } else {
                                        callback2.onResult(false, "");
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        ErrorLogger.log(mutation, shopifyResponse2, "Shopify", "signUpShopify", null);
                        callback2.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, shopifyResponse2, "Shopify", "signUpShopify", null);
                    // Transport-level failures forward the GraphFailure error's message.
                    callback2.onResult(false, ((CartEvent.GraphFailure) shopifyResponse2).error.getMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
