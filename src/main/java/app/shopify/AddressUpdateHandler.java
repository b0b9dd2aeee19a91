/*
 * Maps the outcome of a customer-address-update mutation onto an AuthCallback. For a loaded event
 * it reports the first GraphQL error if there is one, otherwise the first customer user error,
 * otherwise success with the address from the payload's customerAddress field. A failure event
 * forwards its error message, and an exception in the loaded branch reports failure without a
 * message. Nothing is logged or tracked on success.
 */
package app.shopify;

import java.util.List;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressUpdateHandler implements Function1 {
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
               ErrorLogger.log(client, event, "Shopify", "customerAddressUpdate", null);
               callback.onResult(false, ((GraphError)((CartEvent.CartLoadedEvent)event).response.errors.get(0)).message);
            } else if(!((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressUpdate().getFieldValue("customerUserErrors")).isEmpty()) {
               // Here the callback is notified before the error is logged. If the callback throws,
               // this log call is skipped and the catch logs instead.
               callback.onResult(false, ((ApiModels.CustomerUserError)((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressUpdate().getFieldValue("customerUserErrors")).get(0)).getMessage());
               ErrorLogger.log(client, event, "Shopify", "customerAddressUpdate", null);
            } else {
               callback.onResult(true, (ApiModels.RequestConfig)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressUpdate().getFieldValue("customerAddress"));
            }
         } catch (Exception e) {
            ErrorLogger.log(client, event, "Shopify", "customerAddressUpdate", null);
            callback.onResult(false);
         }
      } else {
         ErrorLogger.log(client, event, "Shopify", "customerAddressUpdate", null);
         // Every event that is not a loaded event is cast to GraphFailure to read its message.
         callback.onResult(false, ((CartEvent.GraphFailure)event).error.getMessage());
      }

      return Unit.INSTANCE;
   }

   public AddressUpdateHandler(ApiModels.NetworkRequest client, AuthCallback callback) {
      this.$client = client;
      this.$callback = callback;
   }
}
