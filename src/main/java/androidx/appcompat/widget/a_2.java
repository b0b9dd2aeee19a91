/*
 * A Runnable whose kind picks the action. Only kind 5 does anything: it calls the ItemsCallback
 * target with five nulls and a count of 0. A target of another type makes run throw
 * ClassCastException.
 */
package androidx.appcompat.widget;

import app.analytics.ItemsCallback;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 5: the product search gave no answer: the list's listener gets nothing (every value null, a count of zero).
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
        if (kind == 5) {
            ((ItemsCallback) target).onItemsLoaded(null, null, null, null, null, 0);
        }
    }
}
