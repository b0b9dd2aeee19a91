package app.callback;

import app.analytics.ItemsCallback;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 1: loading the products failed: the list's listener gets nothing (every value null, a count of zero).
 */
public final class ItemsFailureRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ItemsFailureRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ItemsCallback) target).onItemsLoaded(null, null, null, null, null, 0);
        }
    }
}
