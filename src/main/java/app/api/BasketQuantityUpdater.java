package app.api;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.model.CartLine;

/**
 * Sets a line to an absolute quantity and reports the difference. Going from 2 to 5 reports 3
 * added, and going from 5 to 2 reports 3 removed.
 */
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
        // An equal quantity reports nothing, but it is still saved and refreshed below.
        if (adapter.quantities.get(adapter.basketKeys.get(position)).intValue() != quantity) {
            // A current count of 0 or less takes the removal branch. For 0 to 3, that sends -3 as
            // the removal count.
            if (adapter.quantities.get(adapter.basketKeys.get(position)).intValue() > 0
                    && adapter.quantities.get(adapter.basketKeys.get(position)).intValue() < quantity) {
                AnalyticsTracker.getInstance().trackProductCart(basketItem, quantity - adapter.quantities.get(adapter.basketKeys.get(position)).intValue(), "basket");
                AnalyticsTracker.getInstance().adjustAddToCart(basketItem, quantity - adapter.quantities.get(adapter.basketKeys.get(position)).intValue(), "basket");
                AnalyticsTracker.getInstance().branchAddToCart(basketItem, quantity - adapter.quantities.get(adapter.basketKeys.get(position)).intValue(), "basket");
            } else {
                AnalyticsTracker.getInstance().trackRemoveFromCart(AppUtils.toProduct(basketItem.getProductData()), AppUtils.toVariant(basketItem.getVariantData()), adapter.quantities.get(adapter.basketKeys.get(position)).intValue() - quantity);
                AnalyticsTracker.getInstance().adjustRemoveFromCart(AppUtils.toProduct(basketItem.getProductData()), AppUtils.toVariant(basketItem.getVariantData()), adapter.quantities.get(adapter.basketKeys.get(position)).intValue() - quantity);
                AnalyticsTracker.getInstance().branchRemoveFromCart(AppUtils.toProduct(basketItem.getProductData()), AppUtils.toVariant(basketItem.getVariantData()), adapter.quantities.get(adapter.basketKeys.get(position)).intValue() - quantity);
            }
        }
        // The new value is stored only after the deltas are worked out, since they read the old
        // value.
        adapter.quantities.put(adapter.basketKeys.get(position), quantity);
        BelritoApplication.instance.saveBasket(adapter.quantities);
        adapter.notifyDataSetChanged();
        ((CommonBasketActivity) adapter.context).refreshBasket();
    }
}
