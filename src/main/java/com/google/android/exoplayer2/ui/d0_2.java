/*
 * Runnable whose kind picks the body. The two checks are separate ifs, but kind holds a single
 * value, so at most one body runs, and every other kind does nothing.
 */
package com.google.android.exoplayer2.ui;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 4: runs the positive action of a dialog after the dialog has closed.
 */
public final class d0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // Kind 2: a reorder's products have loaded; the orders list's loading view is hidden.
            android.view.View loadingView = ((com.belrito.base.adapter.OrderShopifyAdapter) target).loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(android.view.View.GONE);
            }
        }
        // A null target is allowed for kind 4 and then nothing runs.
        if (kind == 4 && target != null) {
            ((Runnable) target).run();
        }
    }
}
