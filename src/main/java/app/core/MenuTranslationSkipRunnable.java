/*
 * Stores the menus and reports true with them. The order is the same as
 * MenuTranslationJob.complete, except that success is always true.
 */
package app.core;

import java.util.List;

import app.analytics.UserSession;
import app.model.MenuItem;
import app.shopify.ResultCallback;

/**
 * The menu step without translation: stores the menus as they came and reports success.
 */
public class MenuTranslationSkipRunnable implements Runnable {
    public final List<MenuItem> menus;
    public final ResultCallback callback;

    public MenuTranslationSkipRunnable(List<MenuItem> menus, ResultCallback callback) {
        this.menus = menus;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserSession.saveMessages(menus);
        callback.onResult(true, menus);
    }
}
