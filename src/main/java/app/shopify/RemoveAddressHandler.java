/*
 * Converts the result of a customer-address-delete mutation into an AuthCallback call. A loaded
 * event reports, in the order checked, the first GraphQL error message, the first customer user
 * error message, or success with the deleted address id. A failure event forwards its error's
 * message. Every failure path logs the client and event under the same operation name before the
 * callback runs.
 */
package app.shopify;

import java.util.List;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveAddressHandler implements Function1 {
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
               ErrorLogger.log(client, event, "Shopify", "removeAddress", null);
               callback.onResult(false, ((GraphError)((CartEvent.CartLoadedEvent)event).response.errors.get(0)).message);
            } else if(!((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressDelete().getFieldValue("customerUserErrors")).isEmpty()) {
               ErrorLogger.log(client, event, "Shopify", "removeAddress", null);
               callback.onResult(false, ((ApiModels.CustomerUserError)((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressDelete().getFieldValue("customerUserErrors")).get(0)).getMessage());
            } else {
               // The id is cast to String. Nothing is logged or tracked on success.
               callback.onResult(true, (String)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)event).response.data).getCustomerAddressDelete().getFieldValue("deletedCustomerAddressId"));
            }
         } catch (Exception e) {
            // Reached for any exception in the try, including one thrown by the callback itself;
            // failure is then reported with no message.
            ErrorLogger.log(client, event, "Shopify", "removeAddress", null);
            callback.onResult(false);
         }
      } else {
         ErrorLogger.log(client, event, "Shopify", "removeAddress", null);
         callback.onResult(false, ((CartEvent.GraphFailure)event).error.getMessage());
      }

      return Unit.INSTANCE;
   }

   public RemoveAddressHandler(ApiModels.NetworkRequest client, AuthCallback callback) {
      this.$client = client;
      this.$callback = callback;
   }
}
