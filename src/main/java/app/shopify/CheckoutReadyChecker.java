/*
 * Reads the ready flag from a loaded checkout-node event and returns its negation, so a caller can
 * tell whether the checkout is still pending.
 */
package app.shopify;

import kotlin.jvm.functions.Function1;

import app.view.ApiModels;
import app.view.CartEvent;

public final class CheckoutReadyChecker implements Function1 {
    public final AuthCallback callback;

    public CheckoutReadyChecker(AuthCallback authCallback) {
        this.callback = authCallback;
    }

    // Returns true while the checkout is not ready yet.
    @Override
    public final Object invoke(Object obj) {
        AuthCallback authCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        Boolean bool;
        try {
            bool = !(Boolean) ((ApiModels.OrderNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getNode()).get("ready");
        } catch (Exception e) {
            authCallback.onResult(false);
            bool = Boolean.FALSE;
        }
        return bool;
    }
}
