/*
 * A Runnable that repeats a failed step, chosen by kind. Kind 2 sends the shipping step's e-mail
 * held in data again; kind 4 answers a CallbackDispatcher with "YES". The two-argument constructor
 * leaves data null, so kind 2 needs the three-argument one.
 */
package app.actions;

import app.api.CallbackDispatcher;

/**
 * Merged runnable of the app; kind selects the body and target must match its cast.
 * Kind 4: "try again" after a failed start-up step: the step is asked again.
 */
public final class RetryAction implements Runnable {
    public final Object target;
    public final int kind;
    /** What the retried request sends again (kind 2: the e-mail); null for the other kinds. */
    public final Object data;

    public RetryAction(Object target, int kind) {
        this(target, null, kind);
    }

    public RetryAction(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // Kind 2: "try again" on the shipping step after the checkout's e-mail could not be
            // set for want of a connection: it is set again.
            com.belrito.base.fragment.CommonShippingFragment fragment = (com.belrito.base.fragment.CommonShippingFragment) target;
            // A new ShippingEmailListener is made for each retry, so the answer returns to the
            // same fragment.
            app.shopify.ShopifyRequests.updateCheckoutWithValue((String) data,
                    new com.belrito.base.fragment.CommonShippingFragment.ShippingEmailListener(fragment));
        }
        if (kind == 4) {
            ((CallbackDispatcher) target).onConfirmResponse("YES");
        }
    }
}
