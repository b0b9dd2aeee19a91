/*
 * Serves two click actions, chosen by the type given at construction; the two untyped fields are
 * cast to match that type. Type 0 expects a basket adapter and a cart line, and opens the product
 * detail screen for the line's item. Any other type expects the dialogs helper and a Runnable: it
 * dismisses the dialog, then posts a CheckoutTotalsUpdater wrapping that Runnable 500 ms later.
 */
package app.api;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callbacks.CheckoutTotalsUpdater;
import app.model.CartLine;
import app.model.ProductItem;

public final class BasketClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public BasketClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    CommonBasketAdapter2 adapter = (CommonBasketAdapter2) this.first;
                    CartLine cartLine = (CartLine) this.second;
                    RelativeLayout loadingLayout = adapter.progressBar;
                    // Taps are ignored while the adapter's loading overlay is visible (visibility
                    // 0). A null overlay counts as not loading.
                    if (loadingLayout == null || loadingLayout.getVisibility() != 0) {
                        String[] productIds = new String[1];
                        // The item is looked up in the default Realm by the value from Lc(). If
                        // nothing matches, the tap opens nothing.
                        ProductItem product = UserSession.findItemById(io.realm.Realm.getDefaultInstance(), cartLine.Lc());
                        if (product != null) {
                            productIds[0] = product.getSafeId();
                            Intent intent = new Intent(adapter.context, AppUtils.getActivityClass("productDetail", true));
                            intent.putExtra("productId", product.getSafeId());
                            // The detail screen gets a one-entry id list and position 0, so it
                            // pages over this product alone.
                            intent.putExtra("productIdList", productIds);
                            intent.putExtra("position", 0);
                            adapter.context.startActivity(intent);
                        }
                    }
                    return;
                }
            default:
                {
                    AppDialogs dialogs = (AppDialogs) this.first;
                    Runnable runnable = (Runnable) this.second;
                    dialogs.dialogBuilder.dialog.dismiss();
                    // Handler() binds to the looper of the thread handling the click, which for a
                    // view click is the main thread, so the updater also runs there after 500 ms.
                    new Handler().postDelayed(new CheckoutTotalsUpdater(runnable, 3), 500L);
                    return;
                }
        }
    }
}
