/*
 * A Runnable that, for kind 4, calls onConfirmResponse("YES") on its CallbackDispatcher target;
 * every other kind does nothing. A target of another type makes run throw ClassCastException.
 */
package androidx.core.app;

import app.api.CallbackDispatcher;

/**
 * R8 merged lambda of the app (it only calls app code); kind selects the body and target must
 * match its cast.
 * Kind 4: the retry button of a connection error dialog: the failed call is made again.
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
        if (kind == 4) {
            ((CallbackDispatcher) target).onConfirmResponse("YES");
        }
    }
}
