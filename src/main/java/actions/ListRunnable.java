/*
 * Holds a value, a result callback and a kind. When run with kind 1 it reports success with the
 * value unchanged; for any other kind, run does nothing.
 */
package actions;

import app.shopify.ResultCallback;

/**
 * Merged runnable of the app; kind selects the body. Kind 1: with no translation service on, the list is reported as it is (UserSession.translateListAndSave).
 */
public final class ListRunnable implements Runnable {
    public final Object value;
    public final ResultCallback callback;
    public final int kind;

    public ListRunnable(Object value, ResultCallback callback, int kind) {
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.onResult(true, value);
        }
    }
}
