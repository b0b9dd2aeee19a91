/*
 * Takes a callback and a cart event. run() reads the error that the given kind describes from the
 * event and reports a failure with that message. Only kind 2 is handled; any other kind throws
 * IllegalStateException.
 */
package app.ui;

import java.util.List;

import app.shopify.AuthCallback;
import app.view.ApiModels;
import app.view.CartEvent;

/**
 * Reports a rejected Storefront mutation to its callback on the UI thread. Kind 2: the first
 * checkout user error of the mutation's payload.
 */
public final class CallbackErrorRunnable implements Runnable {
    public final AuthCallback callback;
    public final CartEvent event;
    public final int kind;

    public CallbackErrorRunnable(AuthCallback callback, CartEvent event, int kind) {
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Kind 2 needs event to be a CartLoadedEvent whose response data is MutationData.
                // The payload map must hold a non-empty "checkoutUserErrors" list, since only its
                // first entry's message is passed on.
                ApiModels.MutationData data = (ApiModels.MutationData) ((CartEvent.CartLoadedEvent) event).response.data;
                List errors = (List) data.getPayload().get("checkoutUserErrors");
                callback.onResult(false, ((ApiModels.CheckoutUserError) errors.get(0)).getMessage());
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
