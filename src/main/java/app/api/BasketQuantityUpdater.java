/*
 * Applies a quantity chosen elsewhere to one basket row, reporting the difference to analytics
 * before overwriting the stored count. As a Runnable it can be scheduled by the caller. After
 * reporting, it stores the new count, pushes the whole map to the application cart, redraws the
 * list and refreshes the basket screen.
 */
package app.api;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.model.CartLine;

public final class BasketQuantityUpdater implements Runnable {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final int quantity;
    public final CartLine basketItem;

    public BasketQuantityUpdater(CommonBasketAdapter2 adapter, int position, int quantity,
                                 CartLine basketItem) {
        this.adapter = adapter;
        this.position = position;
        this.quantity = quantity;
        this.basketItem = basketItem;
    }

    @Override
    public final void run() {
        // Analytics fire only when the count actually changes. Setting the same value skips
        // reporting but still rewrites and refreshes below.
        if (adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() != quantity) {
            // An increase from a positive old count reports an add of the difference: old 2, new 5
            // reports 3 added. A decrease goes to the else branch: old 5, new 2 reports 3 removed.
            if (adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() > 0
                    && adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() < quantity) {
                AnalyticsTracker.getInstance().trackProductCart(basketItem, quantity - adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue(), "basket");
                AnalyticsTracker.getInstance().adjustAddToCart(basketItem, quantity - adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue(), "basket");
                AnalyticsTracker.getInstance().branchAddToCart(basketItem, quantity - adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue(), "basket");
            } else {
                AnalyticsTracker.getInstance().trackRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() - quantity);
                AnalyticsTracker.getInstance().adjustRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() - quantity);
                AnalyticsTracker.getInstance().branchRemoveFromCart(AppUtils.stripProductGid(basketItem.Lc()), AppUtils.stripVariantGid(basketItem.x9()), adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() - quantity);
            }
        }
        // The write must come after the analytics calls, because each reported difference is
        // computed from the old value still in the map.
        adapter.itemQuantities.put(adapter.viewKeys.get(position), quantity);
        BelritoApplication.instance.setCartProducts(adapter.itemQuantities);
        adapter.notifyDataSetChanged();
        ((CommonBasketActivity) adapter.context).refreshBasket();
    }
}
