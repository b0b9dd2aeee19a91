/*
 * A Runnable whose kind selects one action on target, each casting target to the type its kind
 * expects: starting checkout, reporting a changed checkout step, redrawing the review list,
 * showing that there are no orders, hiding the keyboard, or opening the first screen once start-up
 * has nothing left to retry. The kinds form one else-if chain, so exactly one body runs and an
 * unknown kind does nothing.
 */
package androidx.core.widget;

import app.shopify.AppSession;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 2: the basket goes on to the shop's web checkout (BasketCheckoutRunnable).
 * Kind 3: the script run on the checkout page's contact step answered (ValueCallbackAdapter): the
 * step is shown as changed.
 * Kind 5: a review vote was not counted (ReviewCallback): the list is drawn again, its buttons on.
 * Kind 6: the customer has no orders (the orders screen says so).
 * Kind 7: the next button of the checkout's shipping step was tapped: the keyboard closes
 * (ShippingClickListener).
 * Kind 8: a start-up stage is done; once none is left pending, the app opens its first screen (once).
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // For kind 8, launchApp runs only when retriedCalls is empty and AppSession.appContext is
        // not an activity already finishing. A stage that ends while others are still pending
        // therefore opens nothing, and neither does one that ends after the launcher has closed.
        if (kind == 2) {
            com.belrito.base.activity.CommonBasketActivity.startCheckout((com.belrito.base.activity.CommonBasketActivity) target, true);
        } else if (kind == 3) {
            ((app.callbacks.ValueCallbackAdapter) target).parentCallback.this$0.activity.onCheckoutStepChanged("contact_information");
        } else if (kind == 5) {
            ((com.belrito.base.adapter.ReviewListAdapter) target).notifyDataSetChanged();
        } else if (kind == 6) {
            ((com.belrito.base.fragment.CommonOrderFragment) target).showNoOrders();
        } else if (kind == 7) {
            // The fragment's activity is passed because hideKeyboard takes its focused view and
            // window token.
            app.analytics.AppUtils.hideKeyboard(((com.belrito.base.fragment.CommonShippingFragment) target).getActivity());
        } else if (kind == 8) {
            // the launcher finishes when it opens the first screen; later stages' refreshes open no other
            if (((AppSession) target).retriedCalls.isEmpty() && !(AppSession.appContext instanceof android.app.Activity && ((android.app.Activity) AppSession.appContext).isFinishing())) {
                ((AppSession) target).launchApp();
            }
        }
    }
}
