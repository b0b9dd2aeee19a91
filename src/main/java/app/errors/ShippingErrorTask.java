/*
 * Shows a failed shipping-step request by choosing one of two dialog runnables and running it
 * right away with the fragment and results.
 */
package app.errors;

import androidx.fragment.app.Fragment;

import com.belrito.base.fragment.CommonShippingFragment;

import app.callback.ErrorDialogRunnable;
import app.callback.WarningDialogRunnable;

/**
 * Shows a failed request of the shipping step (results[0], when given, is the message): kind 1
 * as an error dialog, other kinds as a warning alert. Runs on the UI thread.
 */
public final class ShippingErrorTask implements Runnable {
    public final CommonShippingFragment fragment;
    public final Object[] results;
    public final int kind;

    public ShippingErrorTask(Fragment fragment, Object[] results, int kind) {
        // The cast happens at construction, so a fragment of any other type fails when the task is
        // built, not when it runs.
        this.fragment = (CommonShippingFragment) fragment;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Both branches call run() directly, so the dialog is built on whatever thread runs
            // this task.
            new ErrorDialogRunnable(fragment, results).run();
        } else {
            new WarningDialogRunnable(fragment, results).run();
        }
    }
}
