/*
 * Closes the given dialog, then opens the blog screen when a request succeeded with at least two
 * results: results[0] as the blog id and results[1] as its name.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.BelritoBaseActivity;

public final class BlogDialogTask implements Runnable {
    public final BelritoBaseActivity activity;

    public final AlertDialog dialog;

    public final boolean success;

    public final Object[] results;

    public BlogDialogTask(BelritoBaseActivity activity, AlertDialog dialog, boolean success, Object[] results) {
        this.activity = activity;
        this.dialog = dialog;
        this.success = success;
        this.results = results;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        // Failure or fewer than two results only dismisses the dialog; both values are cast to
        // String, so results of other types throw.
        if (success && results != null && results.length > 1) {
            Intent intent = new Intent(activity, CommonBlogActivity.class);
            intent.putExtra("blogId", (String) results[0]);
            intent.putExtra("blogName", (String) results[1]);
            activity.startActivity(intent);
        }
    }
}
