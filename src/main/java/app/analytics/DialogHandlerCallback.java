/*
 * AuthCallback that hands its result to the main looper as a BlogOpenRunnable, so the dialog is
 * dismissed and the article screen opens on the UI thread. The success flag becomes the runnable's
 * navigate flag, and args supplies its article id.
 */
package app.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.shopify.AuthCallback;

public final class DialogHandlerCallback implements AuthCallback {
    public final AlertDialog dialog;
    public final Context context;
    public final Boolean finishActivity;

    @Override public final void onResult(boolean success, Object[] args) {
        AlertDialog dialog = this.dialog;
        Context context = this.context;
        Boolean finishActivity = this.finishActivity;
        new Handler(Looper.getMainLooper()).post(new BlogOpenRunnable(dialog, success, context, args, finishActivity));
    }

    public DialogHandlerCallback(AlertDialog dialog, Context context, Boolean finishActivity) {
        this.dialog = dialog;
        this.context = context;
        this.finishActivity = finishActivity;
    }
}
