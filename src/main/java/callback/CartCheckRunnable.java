/*
 * Runs a body picked by kind. Only kind 3 does anything: it clears alipayHandled on the
 * CartWebViewClient held in target.
 */
package callback;

import app.analytics.CartWebViewClient;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 3: five seconds after the Alipay page opened, Alipay links open in the Alipay app again.
 */
public final class CartCheckRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CartCheckRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind leaves target untouched. The delay before this runs comes from whoever
        // posts it.
        if (kind == 3) {
            ((CartWebViewClient) target).alipayHandled = false;
        }
    }
}
