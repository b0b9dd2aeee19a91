package androidx.core.widget;

import app.shopify.AppSession;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 8: the start-up's stages are done, so the app opens its first screen.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((AppSession) target).launchApp();
        }
    }
}
