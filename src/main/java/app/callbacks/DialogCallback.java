/*
 * Serves as an auth callback, a completion listener and a bitmap listener, holding two objects
 * typed as Object that each method casts for its own use. Results from the first two roles are
 * posted to the main looper as a DialogResultTask with the activity and the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.belrito.base.activity.BelritoBaseActivity;
import com.uxcam.internals.ej;
import com.uxcam.internals.ga_2;

import app.analytics.BooleanListener;
import app.shopify.AuthCallback;

public final class DialogCallback implements AuthCallback, BooleanListener, ej {
    public final Object activity;
    public final Object dialog;

    public DialogCallback(Object activity, Object dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        // These casts require activity to be the base activity and dialog to be an AlertDialog, or
        // they throw.
        BelritoBaseActivity activity = (BelritoBaseActivity) this.activity;
        AlertDialog dialog = (AlertDialog) this.dialog;

        (new Handler(Looper.getMainLooper())).post(new DialogResultTask(activity, dialog, success, results));
    }

    /** As the listener of a request that only succeeds or fails (such as the currency rate's). */
    @Override
    public void onComplete(boolean success) {
        onResult(success, null);
    }

    @Override
    public void a(Bitmap bitmap) {
        // Here the same fields are cast to other types, so any one instance can serve only this
        // role or the two above.
        ga_2.b((ga_2) activity, (ej) dialog, bitmap);
    }
}
