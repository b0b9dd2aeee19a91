/*
 * Holds no state beyond its two final fields, so one instance may be run any number of times with
 * the same effect.
 */
package listeners;

import com.belrito.base.activity.CommonBasketActivity;

/**
 * R8 merged lambda of the app's dialog buttons; kind selects the body and target must match its
 * cast.
 * Kind 2: the basket's warning was read: the basket leaves its loading state, usable again.
 */
public final class DialogButtonListener implements Runnable {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 2 does nothing; for kind 2 a target that is not a
        // CommonBasketActivity throws ClassCastException.
        if (kind == 2) {
            ((CommonBasketActivity) target).setLoading(false);
        }
    }
}
