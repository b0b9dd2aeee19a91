/*
 * Main-thread step that closes a dialog. When the preceding request succeeded, it opens the blog
 * screen for the id and name in args and can then finish the hosting activity. DialogBlogCallback
 * builds it from an AuthCallback result and posts it to the main looper.
 */
package app.analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.BelritoBaseActivity;

public final class BlogOpenOrFinishRunnable implements Runnable {
    public final AlertDialog dialog;
    public final boolean navigate;
    public final Object[] args;
    public final Context context;
    public final Boolean finishActivity;

    @Override public final void run() {
        AlertDialog dialog = this.dialog;
        boolean navigate = this.navigate;
        Object[] args = this.args;
        Context context = this.context;
        Boolean finishActivity = this.finishActivity;
        // The dialog is dismissed in every case, even when navigate is false.
        dialog.dismiss();
        if (navigate) {
            // Both the id at index 0 and the name at index 1 are needed. With fewer elements no
            // screen opens, but the finish step below still runs.
            if (args != null && args.length > 1) {
                Intent intent = new Intent(context, CommonBlogActivity.class);
                intent.putExtra("blogId", (String) args[0]);
                intent.putExtra("blogName", (String) args[1]);
                context.startActivity(intent);
            }
            // finishActivity is unboxed here, so a null value throws when the context is a
            // BelritoBaseActivity.
            if (context instanceof BelritoBaseActivity && finishActivity) {
                ((BelritoBaseActivity) context).finish();
            }
        }
    }

    public BlogOpenOrFinishRunnable(AlertDialog dialog, boolean navigate, Object[] args, Context context, Boolean finishActivity) {
        this.dialog = dialog;
        this.navigate = navigate;
        this.args = args;
        this.context = context;
        this.finishActivity = finishActivity;
    }
}
