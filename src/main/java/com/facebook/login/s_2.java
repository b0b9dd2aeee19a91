/*
 * Runnable that picks one of two app actions by kind and casts target and arg at run time. A kind
 * that does not match the target's type throws ClassCastException only when run, not when built.
 */
package com.facebook.login;

import com.belrito.base.fragment.CommonShippingFragment;

import app.view.ApiModels;

/**
 * R8 merged lambda of the app (it only calls app code): kind selects the body, and target and arg
 * must have that kind's types.
 * Kind 1: the basket's shipping protection is offered: its coverage is shown (BasketCoverageListener).
 * Kind 2: takes the shipping rate for the order again (the retry of the no-internet dialog).
 */
public final class s_2 implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    /**
     * All fields are final, so a built instance always runs the same action.
     */
    public s_2(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((com.belrito.base.activity.CommonBasketActivity) target).showProtectionCoverage((Object[]) arg);
                return;
            case 2:
                ((CommonShippingFragment) target).selectShippingOption((ApiModels.ShippingOption) arg);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
