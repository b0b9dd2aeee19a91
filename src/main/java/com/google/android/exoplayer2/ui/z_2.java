/*
 * Click listener that, for kind 2, dismisses the dialog held by the AppDialogs' dialogBuilder.
 * Both fields on that path must be set, and the clicked view is ignored.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import app.analytics.AppDialogs;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 2: the discount notice's button closes the notice.
 */
public final class z_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public z_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((AppDialogs) target).dialogBuilder.dialog.dismiss();
        }
    }
}
