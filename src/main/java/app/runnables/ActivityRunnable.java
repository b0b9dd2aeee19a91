/*
 * A runnable that casts target according to kind. Only kind 1 has a body; any other kind runs as a
 * no-op.
 */
package app.runnables;

import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 1: the review step's totals are written, so its summary is shown.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 needs a CommonReviewFragment target and only changes a view's visibility, so the
        // runnable must run on the UI thread.
        if (kind == 1) {
            ((CommonReviewFragment) target).summaryLayout.setVisibility(View.VISIBLE);
        }
    }
}
