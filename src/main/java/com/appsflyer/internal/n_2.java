/*
 * A Runnable that, for kind 2 only, calls setLoading(false) on target cast to
 * CommonBasketActivity. Every other kind does nothing. A target of another type fails the cast
 * when run.
 */
package com.appsflyer.internal;

import com.belrito.base.activity.CommonBasketActivity;

/**
 * R8 merged lambda of the app (it only calls app code); kind selects the body and target must
 * match its cast.
 * Kind 2: the basket's checkout is up to date, so the basket leaves its loading state.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((CommonBasketActivity) target).setLoading(false);
        }
    }
}
