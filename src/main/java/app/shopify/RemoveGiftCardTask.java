/*
 * Handles the response to a gift card removal mutation on a checkout. GraphQL errors and
 * checkoutUserErrors each fail with their first message. Otherwise the old checkout id is removed
 * through UserSession, and the returned checkout replaces the application's current one before
 * success is reported. A non-loaded event fails with the GraphFailure's message. Any exception
 * while reading the response is logged and reported without a message.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.List;

import app.analytics.UserSession;
import app.view.ApiModels.CheckoutUserError;
import app.view.ApiModels.MutationData;
import app.view.ApiModels.NetworkRequest;
import app.view.ApiModels.OrderNode;
import app.view.CartEvent;
import app.view.CartEvent.CartLoadedEvent;
import app.view.CartEvent.GraphFailure;
import app.graphql.GraphError;
import app.graphql.EntityId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveGiftCardTask implements Function1 {
    public final NetworkRequest query;
    public final AuthCallback callback;
    /**
     * Id of the checkout the removal was made against; it is removed from storage on success.
     */
    public final EntityId checkout;

    @Override public final Object invoke( Object cartEvent) {
        NetworkRequest networkRequest = query;
        AuthCallback authCallback = callback;
        EntityId entityId = checkout;
        CartEvent cartEvent1 = (CartEvent) cartEvent;
        try {
            if(cartEvent1 instanceof CartLoadedEvent){
                CartLoadedEvent cartLoadedEvent = (CartLoadedEvent) cartEvent1;
                if(cartLoadedEvent.response.hasErrors){
                    ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "removeGiftCard", null);
                    authCallback.onResult(false,((GraphError) ((CartLoadedEvent) cartEvent1).response.errors.get(0)).message);
                }
                else{
                    if(!((List)((MutationData) ((CartLoadedEvent) cartEvent1).response.data).getPayload().field("checkoutUserErrors")).isEmpty()) {
                        ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "removeGiftCard", null);
                        authCallback.onResult(false, ((CheckoutUserError)((List)((MutationData) ((CartLoadedEvent) cartEvent1).response.data).getPayload().field("checkoutUserErrors")).get(0)).getMessage());
                        return Unit.INSTANCE;
                    }
                    // The old id is removed before the returned checkout is set as current.
                    UserSession.removeCheckoutId(entityId.value);
                    BelritoApplication.instance.setCheckout((OrderNode) ((MutationData) ((CartLoadedEvent) cartEvent1).response.data).getPayload().field("checkout"));
                    authCallback.onResult(true);
                    return Unit.INSTANCE;
                }
            }
            else{
                ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "removeGiftCard", null);
                // The cast is inside the try, so an event that is not a GraphFailure ends in the
                // catch below and is reported without a message.
                authCallback.onResult(false,((GraphFailure)cartEvent1).error.getMessage());
            }
        } catch (Exception exception) {
            ErrorLogger.log(networkRequest, cartEvent1, "Shopify", "removeGiftCard", null);
            authCallback.onResult(false);
        }
        return Unit.INSTANCE;
    }

    public RemoveGiftCardTask(NetworkRequest networkRequest, AuthCallback authCallback, EntityId entityId1) {
        this.query = networkRequest;
        this.callback = authCallback;
        this.checkout = entityId1;
    }
}
