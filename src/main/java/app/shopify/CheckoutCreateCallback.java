package app.shopify;

import java.util.List;

import com.belrito.BelritoApplication;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the checkoutCreate answer: the new checkout becomes the application's checkout and is
 * passed on; user errors, GraphQL errors and failures report false with a message.
 */
public final class CheckoutCreateCallback implements Function1 {
    public final ApiModels.NetworkRequest mutation;
    public final ResultCallback callback;

    public CheckoutCreateCallback(ApiModels.NetworkRequest mutation, ResultCallback callback) {
        this.mutation = mutation;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        CartEvent cartEvent = (CartEvent) obj;
        if (!(cartEvent instanceof CartEvent.CartLoadedEvent)) {
            ErrorLogger.log(mutation, cartEvent, "Shopify", "checkoutCreate", null);
            callback.onResult(false, ((CartEvent.GraphFailure) cartEvent).error.getMessage());
            return Unit.INSTANCE;
        }
        CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent) cartEvent;
        if (loaded.response.hasErrors) {
            ErrorLogger.log(mutation, cartEvent, "Shopify", "checkoutCreate", null);
            callback.onResult(false, loaded.response.errors.get(0).toString());
            return Unit.INSTANCE;
        }
        ApiModels.MutationData data = (ApiModels.MutationData) loaded.response.data;
        List errors = (List) data.getPayload().get("checkoutUserErrors");
        if (errors != null && !errors.isEmpty()) {
            ErrorLogger.log(mutation, cartEvent, "Shopify", "checkoutCreate", null);
            callback.onResult(false, ((ApiModels.CheckoutUserError) errors.get(0)).getMessage());
            return Unit.INSTANCE;
        }
        ApiModels.OrderNode checkout = (ApiModels.OrderNode) data.getPayload().get("checkout");
        BelritoApplication.instance.setCheckout(checkout);
        callback.onResult(true, checkout);
        return Unit.INSTANCE;
    }
}
