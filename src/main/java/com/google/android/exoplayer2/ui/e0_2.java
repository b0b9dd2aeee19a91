/*
 * Runnable that, for kind 2, builds a SearchFilterRefreshRunnable on the search filter activity
 * and runs it at once; other kinds do nothing.
 */
package com.google.android.exoplayer2.ui;

import com.belrito.base.activity.CommonSearchFilterActivity;

import app.callbacks.SearchFilterRefreshRunnable;

/**
 * R8 merged lambda of the app (it only calls app code): kind selects the body and target must
 * match its cast.
 * Kind 2: the search screen's categories have loaded; its category list is filled from them and
 * the filter list shown again.
 */
public final class e0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // run is called directly, so the refresh happens on whichever thread runs this task,
            // with no further posting.
            new SearchFilterRefreshRunnable((CommonSearchFilterActivity) target, true).run();
        }
    }
}
