/*
 * Asks the basket activity to remove the row at this listener's position when tapped, unless the
 * adapter's loading overlay is visible.
 */
package app.api;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.model.CartLine;

public final class BasketRemoveListener implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CartLine basketItem;

    public BasketRemoveListener(CommonBasketAdapter2 adapter, int position, CartLine basketItem) {
        this.adapter = adapter;
        this.position = position;
        this.basketItem = basketItem;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout loadingLayout = adapter.progressBar;
        if (loadingLayout == null || loadingLayout.getVisibility() != 0) {
            // The adapter's context is cast to the basket activity, so this listener only works
            // inside that activity.
            CommonBasketActivity activity = (CommonBasketActivity) adapter.context;
            basketItem.Lc();
            // The position is fixed when the listener is built, so it must still point at the
            // intended row when the tap arrives.
            activity.removeItem(position);
        }
    }
}
