/*
 * Serves two callbacks through one untyped target. As a boolean completion callback, it treats the
 * target as an app session. On success it removes the "needCollection" entry from the session's
 * retried calls and schedules a refresh; on failure it reports a new, message-less exception to
 * the session's error listener. As a player listener-set event, it treats the target as an
 * analytics event time and passes it to the DRM-keys-restored callback.
 */
package app.callback3;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import app.analytics.BooleanListener;
import app.analytics.ErrorListener;
import app.api.CallbackDispatcher;
import app.shopify.AppSession;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CompletionListener implements ListenerSet.Event, BooleanListener {
    public final Object target;

    public CompletionListener(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(boolean success) {
        AppSession self = (AppSession) target;
        if (success) {
            self.retriedCalls.remove("needCollection");
            self.scheduleRefresh();
        } else {
            Exception e = new Exception();
            ErrorListener listener = self.listener;
            // With no error listener set, a failure is dropped and nothing else is reported.
            if (listener != null) {
                listener.onError(self, e, 0, new CallbackDispatcher(self));
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
        // The shrunk name (o) can't be traced to one EventTime-only callback; this assumes
        // onDrmKeysRestored.
        ((AnalyticsListener) listener).onDrmKeysRestored(eventTime);
    }
}
