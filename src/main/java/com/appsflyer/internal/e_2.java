package com.appsflyer.internal;

import com.belrito.R;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppDialogs;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 3: no shipping rate came for the address, which the shipping step reports with a warning.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public e_2(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            new AppDialogs(fragment.getActivity()).showWarningDialog(
                    fragment.getString(R.string.ann_error_has_occured),
                    fragment.getString(R.string.button_title_ok), null, false);
        }
    }
}
