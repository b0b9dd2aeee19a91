/*
 * Ends a cart update on a basket screen. It hides progress and clears the isCartUpdating flag.
 * When asked, it also empties the application cart and shows the order-success dialog with the
 * activity's cart-cleared action.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;

public final class BasketCleanupRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean clearCart;

    @Override
    public final void run() {
        CommonBasketActivity activity = this.activity;
        boolean clearCart = this.clearCart;
        activity.progressLayout.setVisibility(View.GONE);
        // The flag is static, so clearing it here affects every basket screen instance.
        CommonBasketActivity.isCartUpdating = false;
        if (clearCart) {
            BelritoApplication.instance.clearCart();
            new AppDialogs(activity.getActivityContext()).showOrderSuccessDialog(activity.getCartClearedAction());
        }
    }

    public BasketCleanupRunnable(CommonBasketActivity activity, boolean clearCart) {
        this.activity = activity;
        this.clearCart = clearCart;
    }
}
