/*
 * Carries the outcome of an add-to-basket attempt from the customize product screen back to that
 * screen as a Runnable, with every input captured in final fields at construction. run closes the
 * screen's progress dialog and then either completes the add or hands the ids and quantity back to
 * the activity for a retry. Quantity only matters on the retry path, because success always adds
 * one unit.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import events.CartUpdateEvent;

import app.analytics.AppUtils;

public final class AddToBasketRunnable implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final long id;
    public final long previousId;
    public final int quantity;

    public AddToBasketRunnable(final CustomizeProductDetailActivity activity, final boolean success, final long id, final long previousId, final int quantity) {
        this.activity = activity;
        this.success = success;
        this.id = id;
        this.previousId = previousId;
        this.quantity = quantity;
    }

    @Override
    public final void run() {
        final CustomizeProductDetailActivity activity = this.activity;
        final boolean success = this.success;
        final long id = this.id;
        final long previousId = this.previousId;
        final int quantity = this.quantity;
        // Dismissed before branching so the dialog closes on both outcomes; progressDialog must
        // already be set on the activity.
        activity.progressDialog.dismiss();
        if (success) {
            // Success adds one unit of the variant GID built from id. It then publishes
            // CartUpdateEvent, opens the basket and finishes this screen.
            BelritoApplication.instance.addToCart(AppUtils.variantGid(String.valueOf(id)), 1);
            EventBus.getDefault().post(new CartUpdateEvent(null));
            activity.startActivity(new Intent(activity, AppUtils.getActivityClass("basket", false)));
            activity.finish();
        }
        else {
            // The argument order is previousId first and then id, the reverse of the constructor's
            // order.
            activity.retryAddToBasket(previousId, id, quantity);
        }
    }
}
