/*
 * For kind 4, run forwards to the Runnable in target; a null target or any other kind does
 * nothing, so dialogs with and without an action can post it alike.
 */
package androidx.core.widget;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 4: runs the dialog's action, when there is one.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && target != null) {
            ((Runnable) target).run();
        }
    }
}
