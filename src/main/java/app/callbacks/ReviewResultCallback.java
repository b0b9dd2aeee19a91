/*
 * Receives the outcome of a review submission on any thread and reposts it to the review
 * activity's UI thread as a ReviewResultRunnable. It passes itself so the runnable can reach the
 * activity, together with the progress dialog and the success flag; the result objects are not
 * used.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.Nullable;

import com.belrito.base.activity.CommonCreateReviewListActivity;

import app.shopify.ResultCallback;

public class ReviewResultCallback implements ResultCallback {

    public final CommonCreateReviewListActivity activity;

    public final AlertDialog dialog;

    @Override
    public void onResult(boolean succeeded, @Nullable Object... objects) {
        Activity activity = this.activity;
        AlertDialog dialog = this.dialog;
        activity.runOnUiThread(new ReviewResultRunnable(this, dialog, succeeded));
    }

    public ReviewResultCallback(CommonCreateReviewListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
