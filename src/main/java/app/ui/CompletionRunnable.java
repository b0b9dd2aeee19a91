/*
 * Carries a finished boolean outcome together with its listener so both can be posted as one task.
 * run() passes the stored result to the listener unchanged.
 */
package app.ui;

import app.analytics.BooleanListener;

/** Hands a request's outcome to its listener (posted to the thread that is to hear it). */
public final class CompletionRunnable implements Runnable {
    public final boolean result;
    public final BooleanListener listener;

    public CompletionRunnable(boolean result, BooleanListener listener) {
        this.result = result;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onComplete(result);
    }
}
