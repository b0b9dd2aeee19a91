/*
 * Runs one of several bodies chosen by kind; only kind 1 has a body, so any other kind does
 * nothing when run.
 */
package tasks;

import app.analytics.MainThreadRefreshCallback;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 1: the web checkout's look-up of the current order answered; a found order completes the
 * checkout in the app, unless the checkout already went on.
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final boolean result;
    public final int kind;

    public RefreshRunnable(Object target, boolean result, int kind) {
        this.target = target;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // A target of another type throws ClassCastException here; a false result, or an owner
            // already redirecting, leaves the cart unnotified.
            MainThreadRefreshCallback callback = (MainThreadRefreshCallback) target;
            if (result && !callback.owner.redirecting) {
                callback.owner.notifyCartChanged();
            }
        }
    }
}
