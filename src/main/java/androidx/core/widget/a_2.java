/*
 * A Runnable that, for kind 2, runs the Runnable held in target; a null target or any other kind
 * makes run do nothing.
 */
package androidx.core.widget;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 2: runs a dialog's action once the dialog has gone (DelayedClickListener posts it).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The null check lets a dialog with no action post this without a crash.
        if (kind == 2 && target != null) {
            ((Runnable) target).run();
        }
    }
}
