/*
 * A Runnable that, for kind 2 only, calls syncFavorites on target cast to AppSession. Every other
 * kind does nothing. A target of another type fails the cast when run.
 */
package com.appsflyer.internal;

import app.shopify.AppSession;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 2: the start-up's "try again" after a missing connection, which starts the sync again.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((AppSession) target).syncFavorites();
        }
    }
}
