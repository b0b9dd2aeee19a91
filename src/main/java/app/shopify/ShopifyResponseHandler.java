/*
 * Handles two request kinds, chosen by the kind field: 0 reads a password-recovery mutation and
 * any other value a customer-addresses query. Each branch casts the stored request to its expected
 * type. It then checks the event type and GraphQL errors before reading the payload, and answers
 * the AuthCallback with a flag and a message or result. Failures are logged through ErrorLogger
 * under the operation name. Exceptions while reading a loaded response become a failure with no
 * message.
 */
package app.shopify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.view.ApiModels;
import app.view.CartEvent;
import app.graphql.GraphError;
import gql.ScalarTypeAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyResponseHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 for password recovery, anything else for addresses.
     */
    public final int kind;
    /**
     * Held as Object and cast in invoke: a NetworkRequest when kind is 0, a RequestContext
     * otherwise.
     */
    public final Object request;
    public final AuthCallback callback;

    public ShopifyResponseHandler(final ScalarTypeAdapters request, final AuthCallback callback, final int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiModels.NetworkRequest mutation = (ApiModels.NetworkRequest) this.request;
                AuthCallback callback = this.callback;
                CartEvent shopifyResponse = (CartEvent) obj;
                if (shopifyResponse instanceof CartEvent.CartLoadedEvent) {
                    try {
                        // GraphQL errors: the first error's message is reported; an empty error
                        // list throws and reaches the catch.
                        if (((CartEvent.CartLoadedEvent) shopifyResponse).response.hasErrors) {
                            ErrorLogger.log(mutation, shopifyResponse, "Shopify", "resetPasswordShopify", null);
                            callback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse).response.errors.get(0)).message);
                        } else if (((CartEvent.CartLoadedEvent) shopifyResponse).response.data != null) {
                            Objects.requireNonNull((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data);
                            // A null user-error list from the recover payload counts as success,
                            // as does an empty one below.
                            if (((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).getRecoverPayload().getItems() != null) {
                                Objects.requireNonNull((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data);
                                if (((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).getRecoverPayload().getItems().size() > 0) {
                                    Objects.requireNonNull((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data);
                                    // The first user error's message is reported; here the
                                    // callback runs before the log call, the reverse of the other
                                    // failure paths.
                                    callback.onResult(false, ((ApiModels.UserError) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) shopifyResponse).response.data).getRecoverPayload().getItems().get(0)).getMessage());
                                    ErrorLogger.log(mutation, shopifyResponse, "Shopify", "resetPasswordShopify", null);
                                } else {
                                    callback.onResult(true);
                                }
                            } else {
                                callback.onResult(true);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(mutation, shopifyResponse, "Shopify", "resetPasswordShopify", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, shopifyResponse, "Shopify", "resetPasswordShopify", null);
                    // Any event that is not a CartLoadedEvent is treated as GraphFailure, and its
                    // error message is forwarded.
                    callback.onResult(false, ((CartEvent.GraphFailure) shopifyResponse).error.getMessage());
                }
                return Unit.INSTANCE;
            default:
                ApiModels.RequestContext requestContext = (ApiModels.RequestContext) this.request;
                AuthCallback callback2 = this.callback;
                CartEvent shopifyResponse2 = (CartEvent) obj;
                if (shopifyResponse2 instanceof CartEvent.CartLoadedEvent) {
                    try {
                        if (((CartEvent.CartLoadedEvent) shopifyResponse2).response.hasErrors) {
                            ErrorLogger.log(requestContext, shopifyResponse2, "Shopify", "getCustomerAddresses", null);
                            callback2.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) shopifyResponse2).response.errors.get(0)).message);
                        } else {
                            // The addresses connection is read from the customer map of the
                            // response data; a missing customer map throws and reaches the catch.
                            ApiModels.AddressConnection connection = (ApiModels.AddressConnection) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) shopifyResponse2).response.data).getCustomer().get("addresses");
                            ArrayList<ApiModels.RequestConfig> addresses = new ArrayList<>();
                            if (connection != null) {
                                // Each edge's node is copied into the new list in edge order, so
                                // two edges give a two-element list.
                                Iterator<ApiModels.AddressEdge> it = connection.getEdges().iterator();
                                while (it.hasNext()) {
                                    addresses.add((ApiModels.RequestConfig) it.next().get("node"));
                                }
                                // An empty edge list still succeeds, with an empty list as the
                                // result.
                                callback2.onResult(true, addresses);
                            } else {
                                ErrorLogger.log(requestContext, shopifyResponse2, "Shopify", "getCustomerAddresses", null);
                                // Casting null to Object makes the varargs array hold one null
                                // element instead of the array itself being null, so the caller
                                // can still read results[0].
                                callback2.onResult(false, (Object) null);
                            }
                        }
                    } catch (Exception e2) {
                        ErrorLogger.log(requestContext, shopifyResponse2, "Shopify", "getCustomerAddresses", null);
                        // A failed cast or lookup while reading the response is reported without a
                        // message.
                        callback2.onResult(false);
                    }
                } else {
                    ErrorLogger.log(requestContext, shopifyResponse2, "Shopify", "getCustomerAddresses", null);
                    callback2.onResult(false, ((CartEvent.GraphFailure) shopifyResponse2).error.getMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
