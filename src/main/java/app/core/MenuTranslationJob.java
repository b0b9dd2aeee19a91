/*
 * Ends the menu translation step by storing the menus given at construction and passing the
 * translation's outcome on with them.
 */
package app.core;

import java.util.List;

import app.analytics.UserSession;
import app.model.MenuItem;
import app.shopify.ResultCallback;

/**
 * The end of the menu translation step: stores the menus, translated or not, and reports.
 */
public class MenuTranslationJob implements ResultCallback {
    public final ResultCallback callback;
    public final List<MenuItem> menus;

    public MenuTranslationJob(ResultCallback callback, List<MenuItem> menus) {
        this.callback = callback;
        this.menus = menus;
    }

    /** The translation's answer: the menus are complete either way. */
    @Override
    public void onResult(boolean success, Object... result) {
        // Both outcomes go through complete, so the menus are stored even when translation failed.
        complete(success);
    }

    /**
     * complete can also be called directly. It stores first and then reports, passing success on
     * unchanged.
     */
    public void complete(boolean success) {
        UserSession.saveMessages(menus);
        callback.onResult(success, menus);
    }
}
