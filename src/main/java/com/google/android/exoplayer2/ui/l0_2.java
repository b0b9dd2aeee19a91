package com.google.android.exoplayer2.ui;

import android.view.View;

import app.analytics.AppDialogs;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 4: an alert's cancel button closes the alert.
 */
public final class l0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((AppDialogs) target).dialogBuilder.dialog.dismiss();
        }
    }
}
