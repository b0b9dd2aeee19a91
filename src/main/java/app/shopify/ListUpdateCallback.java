/*
 * Listener that ignores its boolean result and always posts an item event for the stored position
 * and list through AppSession.
 */
package app.shopify;

import java.util.List;

import app.analytics.BooleanListener;

public final class ListUpdateCallback implements BooleanListener {
    public final int position;
    public final List items;

    public ListUpdateCallback(int position, List list) {
        this.position = position;
        this.items = list;
    }

    @Override // app.analytics.BooleanCallback
    public final void onComplete(boolean result) {
        AppSession.postItemEvent(this.position, this.items);
    }
}
