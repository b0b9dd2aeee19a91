/*
 * Acts on the reply to an enable request for a product. On success the customizer opens for the
 * stored product and variant ids; on failure a warning dialog shows with an OK button. All context
 * is reached through listener.handler.activity.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ZakekeEnableCallback;

import app.actions.ActivityDialogAction;
import app.analytics.AppDialogs;
import com.belrito.R;

public final class ProductDetailDialogRunnable implements Runnable {
    public final ZakekeEnableCallback listener;
    public final boolean success;
    public final long productId;
    public final long variantId;

    public ProductDetailDialogRunnable(ZakekeEnableCallback listener, boolean success, long productId, long variantId) {
        this.listener = listener;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public final void run() {
        ZakekeEnableCallback listener = this.listener;
        boolean success = this.success;
        long productId = this.productId;
        long variantId = this.variantId;

        if (success) {
            CustomizeProductDetailActivity activity = listener.handler.activity;
            // The third argument is always 0 on this path.
            activity.openCustomizer(productId, variantId, 0);
        } else {
            AppDialogs dialogs = new AppDialogs(listener.handler.activity);

            String message = listener.handler.activity.getString(R.string.ann_error_has_occured);

            String btnText = listener.handler.activity.getString(R.string.button_title_ok);

            CustomizeProductDetailActivity activity = listener.handler.activity;
            // ActivityDialogAction with kind 3 runs as the dialog's button action; false is passed
            // as the last dialog flag.
            ActivityDialogAction runnable = new ActivityDialogAction(activity, 3);

            dialogs.showWarningDialog(message, btnText, runnable, false);
        }
    }
}
