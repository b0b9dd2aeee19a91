/*
 * Finishes a product lookup on the UI thread. It first dismisses the loading dialog. On success it
 * gets the product detail screen class from AppUtils and starts it, passing the id both on its own
 * and as a one-element id list. On failure it shows a warning that no product is available. The
 * constructor captures everything run uses.
 */
package app.chat.handlers;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.chat.ProductLoadCallback;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import com.belrito.R;

/**
 * Runnable that opens a product detail activity or shows an error.
 */
public final class ProductOpenTask implements Runnable {
    private final AlertDialog dialog;
    private final String productId;
    private final boolean result;
    private final ProductLoadCallback callback;

    public ProductOpenTask(final ProductLoadCallback callback,
                           final AlertDialog dialog,
                           final boolean result,
                           final String productId) {
        this.callback = callback;
        this.dialog = dialog;
        this.result = result;
        this.productId = productId;
    }

    @Override
    public final void run() {
        ProductLoadCallback callback = this.callback;
        AlertDialog dialog = this.dialog;
        boolean result = this.result;
        String productId = this.productId;
        // Dismissing before the branch closes the loader whether or not the product was found.
        dialog.dismiss();
        if (result) {
            final Class<?> activity = AppUtils.getActivityClass("productDetail", true);
            final Intent intent = new Intent(callback.adapter.context, activity);
            // A one-element array, for example {"123"} for id 123, so the detail screen gets an id
            // list even when only one product is opened.
            final String[] productIds = new String[]{productId};
            intent.putExtra("productId", productId);
            intent.putExtra("productIdList", productIds);
            callback.adapter.screen.startActivity(intent);
        } else {
            new AppDialogs(callback.adapter.context).showWarningDialog(callback.adapter.screen.getString(R.string.chat_application_alert_message_no_product), callback.adapter.screen.getString(R.string.button_title_ok), null, false);
        }
    }
}
