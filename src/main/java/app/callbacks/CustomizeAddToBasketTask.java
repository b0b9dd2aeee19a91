/*
 * Finishes adding customised items to the basket on the UI thread. On success, it adds each item
 * to the cart, announces the change and replaces the product screen with the basket; on failure,
 * it hands the items and position back to the activity.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import app.analytics.AppUtils;
import org.greenrobot.eventbus.EventBus;
import events.CartUpdateEvent;

import java.util.ArrayList;

public final class CustomizeAddToBasketTask implements Runnable {
    public final CustomizeProductDetailActivity activity;

    public final boolean success;

    public final ArrayList items;

    public final int position;

    public CustomizeAddToBasketTask(CustomizeProductDetailActivity activity, boolean success, ArrayList items, int position) {
        this.activity = activity;
        this.success = success;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        // The progress dialog is closed in both outcomes.
        activity.progressDialog.dismiss();
        if (success) {
            // items must hold CustomizationItem objects; each item's variant id is turned into a
            // global id before addToCart with its quantity.
            for (CustomizeProductDetailActivity.CustomizationItem item
                    : (ArrayList<CustomizeProductDetailActivity.CustomizationItem>) items) {
                BelritoApplication.instance.addToCart(
                        AppUtils.variantGid(CustomizeProductDetailActivity.CustomizationItem.getVariantId(item)),
                        item.getQuantity());
            }
            // A CartUpdateEvent carrying null is posted on the default EventBus so that
            // subscribers refresh their cart state.
            EventBus.getDefault().post(new CartUpdateEvent(null));
            Class basketClass = AppUtils.getActivityClass("basket", false);
            activity.startActivity(new Intent(activity, basketClass));
            // finish() removes the product screen, so going back from the basket does not return
            // to it.
            activity.finish();
        } else {
            activity.handleAddFailure(items, position);
        }
    }
}
