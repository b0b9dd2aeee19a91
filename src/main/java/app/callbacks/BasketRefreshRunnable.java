/*
 * Passes the stored items and refresh flag to the basket activity's refreshBasket when run, so
 * that call can be posted to another thread or queue.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import java.util.ArrayList;

/**
 * Runnable that refreshes the basket screen with the given items.
 */
public final class BasketRefreshRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final ArrayList items;
    public final boolean refresh;

    public BasketRefreshRunnable(CommonBasketActivity activity, ArrayList items, boolean refresh) {
        this.activity = activity;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        activity.refreshBasket(items, refresh);
    }
}
