/*
 * Finishes checkout creation for the basket screen. On success it either links the logged-in
 * customer to the checkout, or, for a guest, opens, posts or starts the checkout. On failure it
 * resets the checkout state and shows an error dialog. The activity, flags and params are captured
 * at construction, and run reads them once into locals.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import com.belrito.R;
import app.shopify.ShopifyRequests;

import java.util.Set;

public final class BasketCheckoutRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final boolean forceReload;
    public final Object[] params;

    public BasketCheckoutRunnable(CommonBasketActivity activity, boolean success, boolean forceReload, Object[] params) {
        this.activity = activity;
        this.success = success;
        this.forceReload = forceReload;
        this.params = params;
    }

    @Override
    public void run() {
        CommonBasketActivity act = activity;
        boolean s = success;
        boolean force = forceReload;
        Object[] p = params;

        if (s) {
            // Boolean.TRUE.equals treats a null login flag as not logged in; on this path
            // forceReload is only handed on to the result callback.
            if (Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
                ShopifyRequests.checkoutCustomerAssociateV2(
                        new BasketResultCallback(act, force)
                );
            } else {
                // When the checkout is not ready, the first id from the stored checkout id set is
                // opened; a null set opens nothing.
                if (!BelritoApplication.instance.isCheckoutReady()) {
                    Set<String> checkoutIds = BelritoApplication.instance.getCheckoutIds();
                    if (checkoutIds != null) {
                        act.openCheckout(
                                checkoutIds.stream()
                                        .findFirst().get(), true
                        );
                    }
                } else if (BelritoApplication.instance.isWebCheckout() || UserSession.getCurrentCheckout() == null) {
                    act.runOnUiThread(
                            new androidx.core.widget.d_2(
                                    act,
                                    2
                            )
                    );
                } else {
                    act.startCheckout(UserSession.getCurrentCheckout(), force);
                }
                // Runs after any of the three guest branches, but not on the logged-in path.
                act.onCheckoutPrepared();
            }
        } else {
            AppUtils.resetCheckout("createCheckout");
            act.progressLayout.setVisibility(View.GONE);

            String message;
            // A null or empty params array, or a null first element, falls back to the generic
            // error string. Any other first element becomes text through String.valueOf, so an
            // Integer 5 shows as 5.
            if (p != null && p.length > 0 && p[0] != null) {
                message = String.valueOf(p[0]);
            } else {
                message = act.getString(
                        R.string.ann_error_has_occured
                );
            }

            // Only the title is upper-cased; the message and OK label keep their case.
            new AppDialogs(act).showErrorDialog(
                    BelritoApplication.instance.getResources()
                            .getString(
                                    R.string.alert_title_warning
                            )
                            .toUpperCase(),
                    message,
                    act.getString(
                            R.string.button_title_ok
                    ),
                    null,
                    false
            );
        }
    }
}
