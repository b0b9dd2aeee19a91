package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays a single integer argument to each listener via f0.
 */
public final class IndexEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final int index;

    public IndexEvent(AnalyticsListener.a_2 eventTime, int index) {
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).f0(eventTime, index);
    }
}
