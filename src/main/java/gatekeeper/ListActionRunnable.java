package gatekeeper;

import app.shopify.ResultCallback;

/**
 * Merged runnable of the app; kind selects the body. Kind 4: with no translation service on, the list is stored and reported as it is (UserSession.translateListBatch).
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
            app.analytics.UserSession.saveList((java.util.List) value);
            callback.onResult(true, value);
        }
    }
}
