/*
 * Runnable whose body depends on kind, and only kind 4 does anything. It casts value to a list of
 * ProductItem, saves it through UserSession, then reports success to the callback with that same
 * list. Any other kind does nothing and never calls the callback.
 */
package gatekeeper;

import java.util.List;

import app.analytics.UserSession;
import app.model.ProductItem;
import app.shopify.ResultCallback;

/**
 * Merged runnable of the app; kind selects the body. Kind 4: with no translation service on, the
 * products are stored (keeping their favourite state) and reported as they are
 * (UserSession.translateListBatch), as the showcases and menus of that path are.
 */
public final class ListActionRunnable implements Runnable {
    public final Object value;
    public final ResultCallback callback;
    public final int kind;

    public ListActionRunnable(Object value, ResultCallback callback, int kind) {
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // A value that is not a List throws ClassCastException here, before the callback runs;
            // the cast does not check element types.
            UserSession.saveItems((List<ProductItem>) value);
            callback.onResult(true, value);
        }
    }
}
