/*
 * Receives a progress value from a ProgressListener and moves the work onto the basket activity's
 * UI thread, where BasketQuantityUpdater applies it using the stored adapter, position and cart
 * line. adapter.context must be a CommonBasketActivity, or the cast in onProgress fails.
 */
package app.api;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.ProgressListener;
import app.model.CartLine;

public final class BasketPositionCallback implements ProgressListener {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CartLine item;

    @Override
    public final void onProgress(int res) {
        CommonBasketAdapter2 adapter = this.adapter;
        int position = this.position;
        CartLine item = this.item;
        ((CommonBasketActivity) adapter.context).runOnUiThread(new BasketQuantityUpdater(adapter, position, res, item));
    }

    public BasketPositionCallback(CommonBasketAdapter2 adapter, int position, CartLine item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
