/*
 * A Kotlin function object for the network layer. It keeps the login's callback and the mutation
 * that was sent, and always returns Unit.
 */
package app.shopify;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the customer access token mutation of a login: ShopifyLoginTask goes on with it (the
 * customer is looked up with the new token, then the session is stored).
 */
public final class AccessTokenCallback implements Function1<CartEvent<?>, Unit> {
    public final AuthCallback callback;
    public final ApiModels.NetworkRequest mutation;

    public AccessTokenCallback(AuthCallback callback, ApiModels.NetworkRequest mutation) {
        this.callback = callback;
        this.mutation = mutation;
    }

    @Override
    public Unit invoke(CartEvent<?> event) {
        // A new ShopifyLoginTask is created for each answer and run at once on the calling thread,
        // with the event, the callback and the original mutation.
        new ShopifyLoginTask(event, callback, mutation).run();
        return Unit.INSTANCE;
    }
}
