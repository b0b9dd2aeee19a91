package com.google.android.exoplayer2.ui;

import com.belrito.base.fragment.CommonEditProfileFragment;

import app.api.CallbackDispatcher;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 1: "try again" after a failed start-up step: the step is asked again.
 * Kind 3: the profile was saved, so its screen closes.
 */
public final class f0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CallbackDispatcher) target).onConfirmResponse("YES");
        } else if (kind == 3) {
            CommonEditProfileFragment fragment = (CommonEditProfileFragment) target;
            if (fragment.getActivity() != null) fragment.getActivity().finish();
        }
    }
}
