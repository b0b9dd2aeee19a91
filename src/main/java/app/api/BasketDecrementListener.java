/*
 * Lowers one basket row's quantity by one when tapped, never below 1. The new count is written
 * into the adapter's quantity map, pushed to the application-wide cart, shown in the row's
 * quantity text, and the basket activity is asked to refresh. The single-unit removal is then
 * reported to three analytics sinks.
 */
package app.api;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.model.CartLine;

public final class BasketDecrementListener implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CommonBasketAdapter2.BasketHolder holder;
    public final CartLine basketItem;

    public BasketDecrementListener(CommonBasketAdapter2 adapter, int position, CommonBasketAdapter2.BasketHolder holder, CartLine basketItem) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.basketItem = basketItem;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout loadingLayout = adapter.progressBar;
        if (loadingLayout == null || loadingLayout.getVisibility() != 0) {
            // The row's key comes from viewKeys at this listener's fixed position and indexes
            // itemQuantities. A key with no entry would throw when the null is unboxed.
            int intValue = adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue();
            // A quantity of 1 is left unchanged, so this button cannot take a line to 0;
            // BasketRemoveListener does removal. Example: 3 becomes 2, and 1 stays 1.
            if (intValue > 1) {
                intValue--;
                String s = String.valueOf(intValue);
                adapter.itemQuantities.put(adapter.viewKeys.get(position), intValue);
                // The whole map is handed over, so the application cart reflects every row, not
                // just this one.
                BelritoApplication.instance.setCartProducts(adapter.itemQuantities);
                holder.quantityTv.setText(s);
                ((CommonBasketActivity) adapter.context).refreshBasket();
                // Each of the three tracker calls reports a count of 1, matching the single step
                // taken above.
                AnalyticsTracker.getInstance().trackRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), 1);
                AnalyticsTracker.getInstance().adjustRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), 1);
                AnalyticsTracker.getInstance().branchRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), 1);
            }
        }
    }
}
