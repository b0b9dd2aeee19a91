/*
 * Closes a dialog tied to a recommended-product row. When built with the flag set, it then opens
 * the product detail screen for the product at the row's current adapter position.
 */
package app.api;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.adapter.RecommendedProductsAdapter;

import app.analytics.AppUtils;

public final class RecommendedProductRunnable implements Runnable {
    public final RecommendedProductsAdapter.RecommendedProductHolder holder;
    public final AlertDialog dialog;
    public final boolean showDetail;

    public RecommendedProductRunnable(RecommendedProductsAdapter.RecommendedProductHolder holder, AlertDialog dialog, boolean z) {
        this.holder = holder;
        this.dialog = dialog;
        this.showDetail = z;
    }

    @Override
    public final void run() {
        int itemType = RecommendedProductsAdapter.RecommendedProductHolder.itemType;
        // The dialog is dismissed in both cases, before any navigation.
        dialog.dismiss();
        if (showDetail) {
            Intent intent = new Intent(holder.this$0.context, AppUtils.getActivityClass("productDetail", true));
            // The id is read when run through getAdapterPosition, so it reflects the row's
            // position at that moment. The detail screen gets a one-entry id list.
            intent.putExtra("productIdList", new String[]{holder.this$0.products.get(holder.getAdapterPosition()).getId()});
            holder.this$0.context.startActivity(intent);
        }
    }
}
