/*
 * A Runnable that, for kind 3, calls onBackPressed on its CustomizeProductDetailActivity target,
 * so the screen leaves through its own back handling rather than a bare finish. Other kinds do
 * nothing.
 */
package app.actions;

import com.belrito.base.activity.CustomizeProductDetailActivity;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 3: the warning after a failed customization start was confirmed: the customization
 * screen closes (ProductDetailDialogRunnable).
 */
public final class ActivityDialogAction implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityDialogAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((CustomizeProductDetailActivity) target).onBackPressed();
        }
    }
}
