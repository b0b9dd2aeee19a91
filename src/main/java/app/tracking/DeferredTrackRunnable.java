/*
 * Runs a body picked by mode. Only mode 2 has one, so other modes do nothing.
 */
package app.tracking;

import app.analytics.UserSession;
import app.model.MessageThread;
import app.shopify.ResultCallback;

/**
 * R8 merged lambda of the app, run on the main thread; mode selects the body. Mode 2: a page that
 * needs no translation is kept and handed on as it came (as the translated one is in
 * ResultDispatchRunnable).
 */
public final class DeferredTrackRunnable implements Runnable {
    public final Object target;
    public final ResultCallback callback;
    public final int mode;

    public DeferredTrackRunnable(Object target, ResultCallback callback, int mode) {
        this.target = target;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            // For mode 2, target must be a MessageThread. It is saved to the user session before
            // the callback hears of it, so a listener that reads the session then finds the saved
            // thread, which it also gets as the payload.
            UserSession.saveMessageThread((MessageThread) target);
            callback.onResult(true, target);
        }
    }
}
