package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.belrito.base.activity.BelritoBaseActivity;

import app.analytics.BooleanListener;

/**
 * Turns a BooleanListener result into work on the main thread, whatever thread onComplete runs on.
 */
public final class ProgressDialogCallback implements BooleanListener {
    public final BelritoBaseActivity activity;
    public final AlertDialog dialog;
    public final String message;

    public ProgressDialogCallback(BelritoBaseActivity activity, AlertDialog dialog, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onComplete(boolean isHolding) {
        BelritoBaseActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        String message = this.message;

        // The main looper is used because CategoryOpenAction works on the activity and the dialog.
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable action = new CategoryOpenAction(activity, dialog, isHolding, message);

        handler.post(action);
    }
}
