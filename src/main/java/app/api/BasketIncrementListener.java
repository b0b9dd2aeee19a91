/*
 * Raises one basket row's quantity by one when tapped, with no upper limit here. It updates, in
 * order, the adapter's quantity map, the application-wide cart, the row text and the basket
 * screen. It then reports one added unit from the basket source to three analytics sinks.
 */
package app.api;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AnalyticsTracker;
import app.model.CartLine;

public final class BasketIncrementListener implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CommonBasketAdapter2.BasketHolder holder;
    public final CartLine basketItem;

    public BasketIncrementListener(CommonBasketAdapter2 adapter, int position, CommonBasketAdapter2.BasketHolder holder, CartLine basketItem) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.basketItem = basketItem;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout loadingLayout = adapter.progressBar;
        // Ignored while the loading overlay is visible; a null overlay counts as not loading.
        if (loadingLayout == null || loadingLayout.getVisibility() != 0) {
            // Example: a stored 2 becomes 3, and that value is used for the map, the cart and the
            // label alike.
            int quantity = adapter.itemQuantities.get(adapter.viewKeys.get(position)).intValue() + 1;
            String s = String.valueOf(quantity);
            adapter.itemQuantities.put(adapter.viewKeys.get(position), quantity);
            BelritoApplication.instance.setCartProducts(adapter.itemQuantities);
            holder.quantityTv.setText(s);
            ((CommonBasketActivity) adapter.context).refreshBasket();
            // Unlike the decrement path, these calls take the cart line itself plus the source
            // label, not stripped ids.
            AnalyticsTracker.getInstance().trackProductCart(basketItem, 1, "basket");
            AnalyticsTracker.getInstance().adjustAddToCart(basketItem, 1, "basket");
            AnalyticsTracker.getInstance().branchAddToCart(basketItem, 1, "basket");
        }
    }
}
