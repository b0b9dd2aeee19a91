/*
 * Runs the Runnable held in target when kind is 5. Any other kind, or a null target, makes run()
 * do nothing. For kind 5, target must be a Runnable.
 */
package app.tasks;

/**
 * Merged runnable of the app, posted with a delay; kind selects the body and target must match its cast.
 * Kind 5: runs a dialog's positive action once the dialog has closed.
 */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5 && target != null) {
            ((Runnable) target).run();
        }
    }
}
