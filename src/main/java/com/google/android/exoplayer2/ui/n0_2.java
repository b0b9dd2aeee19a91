/*
 * Holds a target and a kind and works both as a Runnable and as a click listener. Both paths do
 * the same thing, and kinds other than 1 and 2 do nothing.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * R8 merge of the app's small UI actions (run, or as a click), chosen by kind: 1 the address list
 * of the address screen could not be loaded (the error shows); 2 the password reset was sent (its
 * screen closes).
 */
public final class n0_2 implements Runnable, View.OnClickListener {
    public final Object target;
    public final int kind;

    public n0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((CommonChooseAdressActivity) target).onLoadFailed();
                break;
            case 2:
                ((com.belrito.base.activity.CommonForgotPasswordActivity) target).finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // A click ignores the clicked view and runs the same action as run.
        run();
    }
}
