/*
 * Tells the shared AppSession the result of the collection batches. Success clears that stage's
 * retry entry and schedules the refresh; failure reports to the session's listener.
 */
package app.listener;

import app.analytics.BooleanListener;
import app.api.CallbackDispatcher;
import app.shopify.AppSession;

/**
 * The start-up's collections (loaded in batches) have come: the "needCollection" stage is done and
 * the start-up goes on; a failure goes to the session's error listener, as the products' does.
 */
public final class InitialBatchListener implements BooleanListener {
    public final AppSession session;

    public InitialBatchListener(AppSession session) {
        this.session = session;
    }

    @Override
    public void onComplete(boolean completed) {
        if (completed) {
            // "needCollection" is removed from retriedCalls before the refresh is scheduled, so
            // that stage counts as finished when the refresh runs.
            session.retriedCalls.remove("needCollection");
            session.scheduleRefresh();
        } else if (session.listener != null) {
            // When no listener is set, a failure has no effect here.
            session.listener.onError(session, new Exception(), 0, new CallbackDispatcher(session));
        }
    }
}
