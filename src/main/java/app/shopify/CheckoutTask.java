/*
 * Runnable that finishes one of two checkout mutations, chosen by switching_field: 0 handles
 * checkout creation, and 1 handles associating a customer with a checkout. Both branches read the
 * CartEvent result and, on success, store the returned checkout in BelritoApplication.instance
 * before calling the ResultCallback. Creation also sends an initiate-checkout analytics event and
 * passes error messages to the callback. Association reports only a bare success flag.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.graphql.GraphError;
import app.graphql.Cart;
import app.view.ApiModels;
import app.view.CartEvent;

public final class CheckoutTask implements Runnable {
    /**
     * Set only by the constructors: 0 selects the create branch, and 1 reaches the default
     * association branch.
     */
    public final int switching_field;
    public final CartEvent $request;
    public final ApiModels.NetworkRequest $client;
    public final ResultCallback $callback;

   @Override
   public final void run() {
      switch(this.switching_field) {
         case 0: {
            CartEvent request = this.$request;
            ApiModels.NetworkRequest client = this.$client;
            ResultCallback callback = this.$callback;
            if(request instanceof CartEvent.CartLoadedEvent) {
               try {
                  if(((CartEvent.CartLoadedEvent)request).response.hasErrors) {
                     ErrorLogger.log(client, request, "Shopify", "createCheckout", null);
                     callback.onResult(false, ((GraphError)((CartEvent.CartLoadedEvent)request).response.errors.get(0)).message);
                  } else if(!((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)request).response.data).getCheckoutCreate().getFieldValue("checkoutUserErrors")).isEmpty()) {
                     ErrorLogger.log(client, request, "Shopify", "createCheckout", null);
                     // User-error messages get a "UE " prefix; GraphQL-error messages and
                     // exception messages do not.
                     callback.onResult(false, "UE " + ((ApiModels.CheckoutUserError)((List)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)request).response.data).getCheckoutCreate().getFieldValue("checkoutUserErrors")).get(0)).getMessage());
                  } else {
                     ApiModels.OrderNode checkout = (ApiModels.OrderNode)((ApiModels.MutationData)((CartEvent.CartLoadedEvent)request).response.data).getCheckoutCreate().getFieldValue("checkout");
                     // The checkout is stored before tracking and before the callback, so code run
                     // from the callback already sees the new checkout.
                     BelritoApplication.instance.setCheckout(checkout);
                     // This reads the id, the line-item edge count, and the total price's amount
                     // and currency. A null in any of them throws into the catch after the
                     // checkout has already been stored.
                     AnalyticsTracker.getInstance().trackInitiateCheckout(AppUtils.getCheckoutId(checkout.getId()), checkout.getLineItems().getEdges().size(), checkout.getTotalPrice().getAmount().toString(), AppUtils.toCurrencyString(checkout.getTotalPrice().getCurrencyCode()));
                     callback.onResult(true);
                  }
               } catch (Exception e) {
                  // This failure path logs the exception message rather than the event and
                  // forwards that message to the callback.
                  ErrorLogger.log(client, e.getMessage(), "Shopify", "createCheckout", null);
                  callback.onResult(false, e.getMessage());
               }
            } else {
               ErrorLogger.log(client, request, "Shopify", "createCheckout", null);
               callback.onResult(false, ((CartEvent.GraphFailure)request).error.getMessage());
            }
            return;
         }
         default: {
            CartEvent request = this.$request;
            ResultCallback callback = this.$callback;
            ApiModels.NetworkRequest client = this.$client;
            if(request instanceof CartEvent.CartLoadedEvent) {
               CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent)request;
               // The same data is later cast to MutationData, so the response data must satisfy
               // both types.
               Cart data = (Cart) loaded.response.data;
               // Success requires non-null data, a non-null association payload and a non-null
               // checkout. If any of them is null, failure is reported without logging.
               if(data != null && ((ApiModels.MutationData)data).getCheckoutCustomerAssociate() != null
                       && (ApiModels.OrderNode)((ApiModels.MutationData)loaded.response.data).getCheckoutCustomerAssociate().getFieldValue("checkout") != null) {
                  BelritoApplication.instance.setCheckout((ApiModels.OrderNode)((ApiModels.MutationData)loaded.response.data).getCheckoutCustomerAssociate().getFieldValue("checkout"));
                  callback.onResult(true);
               } else {
                  callback.onResult(false);
               }
            } else {
               // Failure events are logged under the association mutation name, but their message
               // is not forwarded.
               ErrorLogger.log(client, request, "Shopify", "checkoutCustomerAssociateV2", null);
               callback.onResult(false);
            }
            return;
         }
      }
   }

   /**
    * The order of the arguments picks the branch: passing client before callback selects checkout
    * creation.
    */
   public CheckoutTask(CartEvent request, ApiModels.NetworkRequest client, ResultCallback callback) {
      this.switching_field = 0;
      this.$request = request;
      this.$client = client;
      this.$callback = callback;
   }

   public CheckoutTask(CartEvent request, ResultCallback callback, ApiModels.NetworkRequest client) {
      this.switching_field = 1;
      this.$request = request;
      this.$callback = callback;
      this.$client = client;
   }
}
