/*
 * Reconciles a basket screen's cart with the app-wide cart state when run. With no cart it syncs
 * the first pending cart id. With an unsynced cart and a session cart it replaces the activity's
 * cart, passing forceRefresh on. Otherwise it posts a UI-thread task built from the activity and
 * 2. Each branch ends by asking the activity to refresh its totals.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import java.util.Objects;
import java.util.Set;

import app.analytics.UserSession;

public final class BasketCheckRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean forceRefresh;

    @Override
    public final void run() {
        CommonBasketActivity activity = this.activity;
        boolean forceRefresh = this.forceRefresh;
        Objects.requireNonNull(activity);
        if (!BelritoApplication.instance.hasCart()) {
            Set<String> set = BelritoApplication.instance.getPendingCartIds();
            if (set != null) {
                // A null set skips syncing. A non-empty set is required here, because
                // findFirst().get() on an empty set throws NoSuchElementException.
                activity.syncCart(set.stream().findFirst().get(), true);
            }
        } else {
            if (!BelritoApplication.instance.isCartSynced() && UserSession.getCart() != null) {
                activity.replaceCart(UserSession.getCart(), forceRefresh);
            } else {
                activity.runOnUiThread(new com.appsflyer.internal.n_2(activity, 2));
            }
        }
        activity.refreshTotals();
    }

    public BasketCheckRunnable(CommonBasketActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }
}
