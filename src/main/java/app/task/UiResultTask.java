/*
 * Performs a UI update chosen by kind. Only kind 2 does anything, and other kinds return without
 * effect.
 */
package app.task;

import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;

/**
 * R8 merge of small UI updates after a successful request, chosen by kind: 2 a request of the
 * checkout's review step is done, so its progress goes and the checkout's totals are shown again.
 * Runs on the UI thread.
 */
public final class UiResultTask implements Runnable {
    public final Object target;
    public final Object[] results;
    public final int kind;

    public UiResultTask(Object target, Object[] results, int kind) {
        this.target = target;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // For kind 2, target must be a CommonReviewFragment or the cast throws
            // ClassCastException. results is not read.
            CommonReviewFragment fragment = (CommonReviewFragment) target;
            // progressLayout may be null, so it is hidden only when present. updateView runs
            // either way.
            if (fragment.progressLayout != null) {
                fragment.progressLayout.setVisibility(View.GONE);
            }
            fragment.updateView();
        }
    }
}
