package com.google.android.exoplayer2.ui;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 1: runs the action of a dialog after the dialog has closed.
 */
public final class o0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && target != null) {
            ((Runnable) target).run();
        }
    }
}
