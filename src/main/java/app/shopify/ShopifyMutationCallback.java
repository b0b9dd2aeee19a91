/*
 * Kotlin callback for two mutations, chosen by mode. Mode 0 handles setting a default address:
 * GraphQL errors or a non-empty customerUserErrors list give false with the first message, and
 * success gives true with the customer's defaultAddress. Any other mode handles removing a
 * discount code: with a checkout payload and no checkoutUserErrors it stores the returned checkout
 * on the application and gives true, and otherwise false. Each failure is logged under "Shopify"
 * with the mutation's name before the listener is told.
 */
package app.shopify;

import app.graphql.GraphError;
import app.graphql.Cart;
import app.view.ApiModels;
import app.view.CartEvent;

import com.belrito.BelritoApplication;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyMutationCallback implements Function1 {
    /**
     * 0 selects the set-default-address handling; any other value selects remove-discount-code,
     * which also sets the label given to ErrorLogger.
     */
    public final int mode;
    public final ApiModels.NetworkRequest request;
    public final ResponseListener listener;

    public ShopifyMutationCallback(ApiModels.NetworkRequest request, ResponseListener listener, int mode) {
        this.mode = mode;
        this.request = request;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ApiModels.NetworkRequest request = this.request;
                ResponseListener listener = this.listener;
                CartEvent cartEvent = (CartEvent) obj;
                if (cartEvent instanceof CartEvent.CartLoadedEvent) {
                    try {
                        if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                            ErrorLogger.log(request, cartEvent, "Shopify", "setDefaultAddress", null);
                            listener.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) cartEvent).response.errors.get(0)).message);
                        } else if (!((List) ((ApiModels.ResponseWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).data().get("customerUserErrors")).isEmpty()) {
                            ErrorLogger.log(request, cartEvent, "Shopify", "setDefaultAddress", null);
                            listener.onResult(false, ((ApiModels.UserError) ((List) ((ApiModels.ResponseWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).data().get("customerUserErrors")).get(0)).message());
                        } else {
                            // A null customer throws here as well, so success always comes with a
                            // non-null customer.
                            listener.onResult(true, (ApiModels.RequestConfig) ((ApiModels.CustomerNode) ((ApiModels.ResponseWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).data().get("customer")).get("defaultAddress"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(request, cartEvent, "Shopify", "setDefaultAddress", null);
                        listener.onResult(false);
                    }
                } else {
                    // As in the other callbacks, a non-loaded event is cast to GraphFailure
                    // without a check.
                    ErrorLogger.log(request, cartEvent, "Shopify", "setDefaultAddress", null);
                    listener.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
                }
                return Unit.INSTANCE;
            // This branch has no try, so a failed cast or null lookup leaves invoke instead of
            // reaching the listener.
            default:
                ApiModels.NetworkRequest request2 = this.request;
                ResponseListener listener2 = this.listener;
                CartEvent cartEvent2 = (CartEvent) obj;
                if (cartEvent2 instanceof CartEvent.CartLoadedEvent) {
                    CartEvent.CartLoadedEvent loadedEvent = (CartEvent.CartLoadedEvent) cartEvent2;
                    // Reads result.data, while mode 0 reads response.data.
                    Cart data = loadedEvent.result.data;
                    // When data or checkout is null, the listener is told the removal failed.
                    if (data != null && ((ApiModels.ResponseWrapper) data).checkout() != null) {
                        ApiModels.ResponseWrapper cartQueryDataBuilderResponseWrapper = (ApiModels.ResponseWrapper) loadedEvent.result.data;
                        Objects.requireNonNull(cartQueryDataBuilderResponseWrapper);
                        // Any checkoutUserError means failure, and, unlike mode 0, no message
                        // reaches the listener.
                        if (!((List) cartQueryDataBuilderResponseWrapper.checkout().get("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(request2, cartEvent2, "Shopify", "removeDiscountCode", null);
                            listener2.onResult(false);
                        } else {
                            BelritoApplication application = BelritoApplication.instance;
                            ApiModels.ResponseWrapper cartQueryDataBuilderResponseWrapper2 = (ApiModels.ResponseWrapper) loadedEvent.result.data;
                            Objects.requireNonNull(cartQueryDataBuilderResponseWrapper2);
                            // The checkout is stored before the listener hears true, so the
                            // listener already sees the updated checkout.
                            application.setCheckout((ApiModels.OrderNode) cartQueryDataBuilderResponseWrapper2.checkout().get("checkout"));
                            listener2.onResult(true);
                        }
                    } else {
                        ErrorLogger.log(request2, cartEvent2, "Shopify", "removeDiscountCode", null);
                        listener2.onResult(false);
                    }
                } else {
                    // No GraphFailure cast here, so any non-loaded event just gives false.
                    ErrorLogger.log(request2, cartEvent2, "Shopify", "removeDiscountCode", null);
                    listener2.onResult(false);
                }
                return Unit.INSTANCE;
        }
    }
}
