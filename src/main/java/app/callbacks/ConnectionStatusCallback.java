/*
 * Turns a boolean result into a CategoryOpenAction that carries the activity, dialog and message
 * given at construction plus the received flag, and queues it on a Handler instead of running it
 * inline.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.belrito.base.activity.BelritoBaseActivity;

import app.analytics.BooleanCallback;

public final class ConnectionStatusCallback implements BooleanCallback {
    public final BelritoBaseActivity activity;
    public final AlertDialog dialog;
    public final String message;

    public ConnectionStatusCallback(BelritoBaseActivity activity, AlertDialog dialog, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onResult(boolean isHolding) {
        BelritoBaseActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        String message = this.message;

        // Posts to the looper of the calling thread
        Handler h = new Handler(Looper.myLooper());

        CategoryOpenAction task = new CategoryOpenAction(activity, dialog, isHolding, message);

        // Posting defers the action to a later pass of that looper's queue, after onResult has
        // returned.
        h.post(task);
    }
}
