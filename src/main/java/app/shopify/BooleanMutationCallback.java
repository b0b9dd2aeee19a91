/*
 * Wraps a ResultCallback so that a mutation's answer is judged by GraphResultCallback. The boolean
 * and the message reach the callback unchanged.
 */
package app.shopify;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mutation's answer for a ResultCallback: true when it went through without errors or user
 * errors (with the payload), false with the message otherwise; as GraphResultCallback reads it.
 */
public final class BooleanMutationCallback implements Function1<CartEvent<?>, Unit> {
    public final ResultCallback callback;
    public final ApiModels.NetworkRequest mutation;
    /** The value the caller starts the callback with. */
    public final int startValue;

    public BooleanMutationCallback(ResultCallback callback, ApiModels.NetworkRequest mutation, int startValue) {
        this.callback = callback;
        this.mutation = mutation;
        this.startValue = startValue;
    }

    @Override
    public Unit invoke(CartEvent<?> event) {
        // A new GraphResultCallback is built for each answer, with the mutation as its request and
        // this callback's onResult as its AuthCallback.
        return new GraphResultCallback(mutation, callback::onResult).invoke(event);
    }
}
