/*
 * Handles the basket protection check: success sends the results to a UI-thread runnable, while
 * failure takes the route variant out of the cart and hides the protection row behind a
 * no-coverage message.
 */
package app.callbacks;

import android.view.View;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.model.AppSetting;
import com.belrito.R;
import app.shopify.ResultCallback;

public final class BasketCoverageListener implements ResultCallback {
    public final CommonBasketActivity activity;

    public final void onResult(boolean success, Object[] results) {
        CommonBasketActivity basketActivity = this.activity;
        // Unlike the success branch, the failure branch changes views directly, without
        // runOnUiThread, so it relies on onResult being called on the main thread.
        if (success) {
            basketActivity.runOnUiThread(new com.facebook.login.s_2(basketActivity, results, 1));
        } else {
            // The removal and both refreshes run only when a route variant is found; without one,
            // the row is still hidden and its text still set.
            if (AppSetting.findRouteVariant() != null) {
                BelritoApplication.instance.removeFromCart(AppSetting.findRouteVariant().getId());
                basketActivity.refreshBasket();
                basketActivity.cartAdapter.refresh();
            }

            // GONE, so the hidden row takes no layout space.
            basketActivity.protectionLayout.setVisibility(View.GONE);
            basketActivity.protectionTextView.setText(basketActivity.getResources().getString(R.string.cart_protection_no_coverage));
        }

    }

    public BasketCoverageListener(CommonBasketActivity activity) {
        this.activity = activity;
    }
}
