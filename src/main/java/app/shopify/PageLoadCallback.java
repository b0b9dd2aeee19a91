/*
 * Listens for a save result and, on success, posts an item event for its page and item list
 * through AppSession; a failed result posts nothing.
 */
package app.shopify;

import java.util.List;

import app.analytics.BooleanListener;

public final class PageLoadCallback implements BooleanListener {

    public final int page;
    public final List items;

    public PageLoadCallback(final int page, final List items) {
        this.page = page;
        this.items = items;
    }

    @Override
    public final void onComplete(boolean success) {
        int page = this.page;
        List items = this.items;
        if (success) {
            AppSession.postItemEvent(page, items);
        }
    }
}
