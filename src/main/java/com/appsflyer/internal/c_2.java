/*
 * A Runnable whose run does work only for kind 3, casting target to ItemsCallback before the call.
 * Every other kind does nothing. A target of another type fails the cast with ClassCastException
 * when run.
 */
package com.appsflyer.internal;

import app.analytics.ItemsCallback;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 3: loading all products failed: the list's listener gets nothing (every value null, a count of zero).
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ItemsCallback) target).onItemsLoaded(null, null, null, null, null, 0);
        }
    }
}
