/*
 * Handles the result of a checkout note update and reports it to an AuthCallback. As a Kotlin
 * Function1 it receives the CartEvent and checks first for GraphQL errors, then for
 * checkoutUserErrors in the mutation payload. Otherwise it copies the returned note into the
 * shared application cart and reports success with that note. Every failure path logs through
 * ErrorLogger with the request before calling back with false.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.List;

import app.graphql.Cart;
import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutNoteHandler implements Function1 {
    public final AuthCallback callback;
    public final ApiModels.NetworkRequest mutation;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CartEvent; anything else throws ClassCastException before the try
        // block is reached.
        CartEvent result = (CartEvent) obj;
        if (result instanceof CartEvent.CartLoadedEvent) {
            try {
                boolean hasErrors = ((CartEvent.CartLoadedEvent) result).response.hasErrors;
                if (hasErrors) {
                    ErrorLogger.logError(mutation, result, "Shopify", "updateNote", null);
                    // Only the message of the first GraphQL error is passed on; an empty error
                    // list would make get(0) throw, which lands in the catch below.
                    callback.onResult(false, ((GraphError) ((CartEvent.CartLoadedEvent) result).response.errors.get(0)).message);
                } else {
                    if (!((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) result).response.data).getPayload().get("checkoutUserErrors")).isEmpty()) {
                        ErrorLogger.logError(mutation, result, "Shopify", "updateNote", null);
                        callback.onResult(false, ((ApiModels.UserError) ((List) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) result).response.data).getPayload().get("checkoutUserErrors")).get(0)).getMessage());
                    } else {
                        Cart cart = BelritoApplication.instance.cart;
                        String note = ((ApiModels.OrderNode) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) result).response.data).getPayload().get("checkout")).getNote();
                        // The cart is updated before the success callback, so code reacting to
                        // that callback already sees the new note.
                        cart.attributes.put(cart.attributeKey("note"), note);
                        callback.onResult(true, ((ApiModels.OrderNode) ((ApiModels.MutationData) ((CartEvent.CartLoadedEvent) result).response.data).getPayload().get("checkout")).getNote());
                    }
                }
            } catch (Exception e) {
                // Any exception in the try block, such as a missing payload key or a failed cast,
                // is reported as a failure without a message.
                ErrorLogger.logError(mutation, result, "Shopify", "updateNote", null);
                callback.onResult(false);
            }
        } else {
            ErrorLogger.logError(mutation, result, "Shopify", "updateNote", null);
            // Any event other than CartLoadedEvent is treated as a GraphFailure, and its error
            // message is forwarded.
            callback.onResult(false, ((CartEvent.GraphFailure) result).error.getMessage());

        }
        // Function1 needs a return value; Unit.INSTANCE signals that there is none.
        return Unit.INSTANCE;
    }

    public CheckoutNoteHandler(ApiModels.NetworkRequest mutation, AuthCallback callback) {
        this.mutation = mutation;
        this.callback = callback;
    }
}
