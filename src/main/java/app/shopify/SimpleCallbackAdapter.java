/*
 * Adapts the ResultCallback signature to a BooleanListener, so code that only needs to know
 * whether a call succeeded can be passed where a result callback is expected.
 */
package app.shopify;

import app.analytics.BooleanListener;

/** Reports a result's success flag to a BooleanListener; the payload is not passed on. */
public final class SimpleCallbackAdapter implements ResultCallback {
    public final BooleanListener listener;

    public SimpleCallbackAdapter(BooleanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        listener.onComplete(success);
    }
}
