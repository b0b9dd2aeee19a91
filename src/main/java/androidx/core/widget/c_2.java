/*
 * A Runnable that, for kind 1, tells its CommonChooseAdressActivity target that the checkout step
 * is now "contact_information". Other kinds do nothing, and a target of another type makes run
 * throw ClassCastException.
 */
package androidx.core.widget;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * R8 merged lambda of the app (it only calls app code); kind selects the body and target must
 * match its cast.
 * Kind 1: the pick-up option was chosen on the checkout page's contact step (CheckoutWebViewClient).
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
        if (kind == 1) {
            ((CommonChooseAdressActivity) target).onCheckoutStepChanged("contact_information");
        }
    }
}
