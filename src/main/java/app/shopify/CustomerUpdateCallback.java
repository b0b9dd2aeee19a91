/*
 * Handles the response to a customerUpdate mutation and reports success, or the first error
 * message, through an AuthCallback. A loaded response with GraphQL errors fails with the first
 * error's message, and a payload with customerUserErrors fails with the first of those. Otherwise
 * the returned customer's id, first and last name, email and phone go to AppUtils.updateCustomer
 * before success is reported. Non-loaded events are treated as a GraphFailure and fail with its
 * error's message. Each failure path is also logged through ErrorLogger.
 */
package app.shopify;

import app.analytics.AppUtils;
import app.view.ApiModels.CustomerNode;
import app.view.ApiModels.CustomerUpdatePayload;
import app.view.ApiModels.MutationData;
import app.view.ApiModels.NetworkRequest;
import app.view.ApiModels.UserError;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import app.view.CartEvent.GraphFailure;
import app.graphql.GraphError;
import app.logging.Logger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomerUpdateCallback implements Function1 {
    public final NetworkRequest query;
    public final AuthCallback callback;

    @Override public final Object invoke( Object cartEvent) {
        NetworkRequest networkRequest = query;
        AuthCallback authCallback = callback;
        CartEvent cartEvent1 = (CartEvent) cartEvent;
        if(cartEvent1 instanceof CartLoadedEvent){
            try{
                CartLoadedEvent cartLoadedEvent = (CartLoadedEvent) cartEvent1;
                if(cartLoadedEvent.response.hasErrors){
                    ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "updateCustomer", null);
                    // When hasErrors is set, the first entry of errors supplies the message passed
                    // to the callback.
                    authCallback.onResult(false,((GraphError) ((CartLoadedEvent) cartEvent1).response.errors.get(0)).message);
                }
                else if( (((CartLoadedEvent) cartEvent1).response.data) != null  ){
                    CustomerUpdatePayload customerNode2 = (CustomerUpdatePayload) ((MutationData) ((CartLoadedEvent) cartEvent1).response.data).field("customerUpdate");
                    // User errors are checked before the customer is read; only the first message
                    // is passed on.
                    if(!((List)customerNode2.field("customerUserErrors")).isEmpty()) {
                        ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "updateCustomer", null);
                        authCallback.onResult(false, ((UserError)((List)customerNode2.field("customerUserErrors")).get(0)).getMessage());
                        return Unit.INSTANCE;
                    }
                    CustomerNode customerNode = (CustomerNode) ((CustomerUpdatePayload) ((MutationData) ((CartLoadedEvent) cartEvent1).response.data).field("customerUpdate")).field("customer");
                    AppUtils.updateCustomer(customerNode.getId().value,customerNode.getFirstName(),customerNode.getLastName(),customerNode.getEmail(),customerNode.getPhone());
                    Logger.tag("response").info("success");
                    authCallback.onResult(true);
                }
            }
            catch (Exception e) {
                // Any exception while parsing, such as a missing payload field, is logged and
                // reported without a message.
                ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "updateCustomer", null);
                authCallback.onResult(false);
            }
        }
        else{
            ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "updateCustomer", null);
            // Any event other than CartLoadedEvent is cast to GraphFailure so that its error's
            // message can be passed on.
            authCallback.onResult(false,((GraphFailure) cartEvent1).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    public CustomerUpdateCallback(NetworkRequest networkRequest, AuthCallback authCallback) {
        this.query = networkRequest;
        this.callback = authCallback;
    }
}
