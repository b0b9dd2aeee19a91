/*
 * Runnable that dispatches on kind: kind 4 hands value back to the callback unchanged as a
 * successful result, and every other kind does nothing, so the callback is never invoked.
 */
package handlers;

import app.shopify.ResultCallback;

/**
 * Merged runnable of the app; kind selects the body. Kind 4: with no translation service on, the product is reported as it is (UserSession.translateItem).
 */
public final class ProductActionRunnable implements Runnable {
    public final Object value;
    public final ResultCallback callback;
    public final int kind;

    public ProductActionRunnable(Object value, ResultCallback callback, int kind) {
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            callback.onResult(true, value);
        }
    }
}
