/*
 * A Runnable whose kind picks one action. Kind 5 gives an ItemsCallback an empty result, kind 3
 * reloads a chat screen's messages, and kind 4 shows a footer page's loading view. The checks are
 * separate ifs, but kind holds one value, so at most one body runs.
 */
package androidx.core.view;

import app.analytics.ItemsCallback;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 5: the collection or its products are missing: the list's listener gets nothing (every value null, a count of zero).
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Five nulls and a count of zero are the listener's signal that there is nothing to show.
        if (kind == 5) {
            ((ItemsCallback) target).onItemsLoaded(null, null, null, null, null, 0);
        }
        if (kind == 3) {
            // "Try again" after a failed chat request: the chat screen loads its messages again.
            ((com.belrito.base.activity.chat.MessageScreenActivity) target).loadMessages();
        }
        if (kind == 4) {
            // The footer page started loading: its loading view shows.
            app.callback.FooterWebViewClient client = (app.callback.FooterWebViewClient) target;
            // A fragment without a loading view is skipped instead of throwing.
            if (client.fragment.loadingView != null) {
                client.fragment.loadingView.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
