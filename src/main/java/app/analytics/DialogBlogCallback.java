/*
 * AuthCallback that moves its result onto the main looper by posting a BlogOpenOrFinishRunnable.
 * The runnable carries the dialog, the success flag as navigate, the result args, the context and
 * the finish choice, because dialog and activity calls must run on the UI thread.
 */
package app.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.shopify.AuthCallback;

public final class DialogBlogCallback implements AuthCallback {
    public final AlertDialog dialog;
    public final Context context;
    public final Boolean finishActivity;

    @Override public final void onResult(boolean success, Object[] args) {
        AlertDialog dialog = this.dialog;
        Context context = this.context;
        Boolean finishActivity = this.finishActivity;
        new Handler(Looper.getMainLooper()).post(new BlogOpenOrFinishRunnable(dialog, success, args, context, finishActivity));
    }

    public DialogBlogCallback(AlertDialog dialog, Context context, Boolean finishActivity) {
        this.dialog = dialog;
        this.context = context;
        this.finishActivity = finishActivity;
    }
}
