/*
 * A Runnable whose kind picks its action on target. Kind 4 finishes the activity held by a
 * ReviewResultCallback; kind 7 hides a CartWebViewClient2's loading view. Other kinds do nothing,
 * and a target of the wrong type throws ClassCastException.
 */
package androidx.constraintlayout.helper.widget;

import android.view.View;

import app.analytics.CartWebViewClient2;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 4: the review was sent and its success alert confirmed: the review form closes
 * (ReviewResultRunnable).
 * Kind 7: the web checkout's loading overlay, shown for a moment, goes again.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((app.callbacks.ReviewResultCallback) target).activity.finish();
        } else if (kind == 7) {
            CartWebViewClient2 client = (CartWebViewClient2) target;
            // GONE rather than INVISIBLE also gives up the overlay's space; a client without a
            // loading view is skipped.
            if (client.loadingView != null) client.loadingView.setVisibility(View.GONE);
        }
    }
}
