/*
 * Turns the result of a customer-address-create mutation into a call on an AuthCallback. A loaded
 * event is checked in order: first for GraphQL errors, then for customer user errors in the
 * mutation payload. Only when neither is present is the created address passed on with success and
 * then recorded by the event tracker. Any other event is handled as a GraphFailure, and its error
 * message is forwarded. Every failure path logs the client and the event before it notifies the
 * callback.
 */
package app.shopify;

import java.util.List;

import app.analytics.EventTracker;
import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressCreateHandler implements Function1 {
    public final ApiModels.NetworkRequest $client;
    public final AuthCallback $callback;

   @Override
   public final Object invoke(Object result) {
      ApiModels.NetworkRequest client = this.$client;
      AuthCallback callback = this.$callback;
      CartEvent event = (CartEvent)result;
      if(event instanceof CartEvent.CartLoadedEvent) {
         try {
            if(((CartEvent.CartLoadedEvent)event).response.hasErrors) {
               ErrorLogger.log(client, event, "Shopify", "customerAddressCreate", null);
               // Only the first GraphQL error's message reaches the callback.
               callback.onResult(false, ((GraphError)((CartEvent.CartLoadedEvent)event).response.errors.get(0)).message);
            } else if(!((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressCreate().getFieldValue("customerUserErrors")).isEmpty()) {
               ErrorLogger.log(client, event, "Shopify", "customerAddressCreate", null);
               callback.onResult(false, ((ApiModels.CustomerUserError)((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressCreate().getFieldValue("customerUserErrors")).get(0)).getMessage());
            } else {
               // The address is read from the payload twice, once for the callback and once for
               // tracking. Tracking runs only after the callback has returned.
               callback.onResult(true, (ApiModels.RequestConfig)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressCreate().getFieldValue("customerAddress"));
               EventTracker.getInstance().trackAddressCreated((ApiModels.RequestConfig)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressCreate().getFieldValue("customerAddress"));
            }
         } catch (Exception e) {
            ErrorLogger.log(client, event, "Shopify", "customerAddressCreate", null);
            callback.onResult(false);
         }
      } else {
         // Any event that is not a loaded event is cast to GraphFailure, and its error message is
         // forwarded.
         ErrorLogger.log(client, event, "Shopify", "customerAddressCreate", null);
         callback.onResult(false, ((CartEvent.GraphFailure)event).error.getMessage());
      }

      // Returning Unit satisfies Function1 for the Kotlin caller; the returned value carries no
      // result.
      return Unit.INSTANCE;
   }

   public AddressCreateHandler(ApiModels.NetworkRequest client, AuthCallback callback) {
      this.$client = client;
      this.$callback = callback;
   }
}
