package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays a single integer argument to each listener via f0.
 */
public final class IndexEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int index;

    public IndexEvent(AnalyticsListener.EventTime eventTime, int index) {
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified f0 (one of the (EventTime, int) callbacks) is taken as the repeat mode change.
        ((AnalyticsListener) receiver).onRepeatModeChanged(eventTime, index);
    }
}
