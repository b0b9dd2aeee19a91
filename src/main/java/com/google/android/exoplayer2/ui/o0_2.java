/*
 * Runnable that picks its body by kind; kinds other than 1 and 2 do nothing.
 */
package com.google.android.exoplayer2.ui;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 1: runs the action of a dialog after the dialog has closed.
 * Kind 2: the web checkout reached its thank-you page.
 */
public final class o0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null target turns kind 1 into a no-op, but kind 2 has no null check, so its target
        // must be set.
        if (kind == 1 && target != null) {
            ((Runnable) target).run();
        } else if (kind == 2) {
            // Two seconds after the web checkout's thank-you page, the order completes in the app.
            ((app.analytics.CartWebViewClient) target).notifyCartChanged();
        }
    }
}
