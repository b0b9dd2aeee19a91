/*
 * Runs a body chosen by kind. Only kind 2 has one, and every other kind does nothing.
 */
package app.tasks;

import app.api.DeferredCallback;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 2: the basket widget's collection, or its products, did not come: the widget row is
 * filled with nothing.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 needs target to be a DeferredCallback. Passing null for both arguments of
        // postFeaturedProduct is what leaves the widget row empty.
        if (kind == 2) {
            ((DeferredCallback) target).postFeaturedProduct(null, null);
        }
    }
}
