package app.actions;

import app.api.CallbackDispatcher;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 4: "try again" after a failed start-up step: the step is asked again.
 */
public final class RetryAction implements Runnable {
    public final Object target;
    public final int kind;

    public RetryAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((CallbackDispatcher) target).onConfirmResponse("YES");
        }
    }
}
