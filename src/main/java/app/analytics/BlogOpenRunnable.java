/*
 * Main-thread step posted by DialogHandlerCallback. It dismisses the dialog and, when the request
 * succeeded, opens the article detail screen for the id in args and may finish the hosting
 * activity.
 */
package app.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;

public final class BlogOpenRunnable implements Runnable {
    public final AlertDialog dialog;
    public final boolean navigate;
    public final Context context;
    public final Object[] args;
    public final Boolean finishActivity;

    @Override public final void run() {
        AlertDialog dialog = this.dialog;
        boolean navigate = this.navigate;
        Context context = this.context;
        Object[] args = this.args;
        Boolean finishActivity = this.finishActivity;
        // Dismissal happens before the navigate check, so the dialog also closes on failure.
        dialog.dismiss();
        if (navigate) {
            Intent intent = new Intent(context, BlogArticleDetailActivity.class);
            // Unlike BlogOpenOrFinishRunnable, args is used without a length check here. A
            // successful result must therefore carry the article id as a String at index 0.
            intent.putExtra("articleId", (String) args[0]);
            context.startActivity(intent);
            // finishActivity is unboxed here, so a null value throws when the context is a
            // BelritoBaseActivity.
            if (context instanceof BelritoBaseActivity && finishActivity) {
                ((BelritoBaseActivity) context).finish();
            }
        }
    }

    public BlogOpenRunnable(AlertDialog dialog, boolean navigate, Context context, Object[] args, Boolean finishActivity) {
        this.dialog = dialog;
        this.navigate = navigate;
        this.context = context;
        this.args = args;
        this.finishActivity = finishActivity;
    }
}
