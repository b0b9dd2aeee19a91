package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays one duration value in milliseconds to each listener.
 */
public final class DurationEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long durationMs;

    public DurationEvent(AnalyticsListener.EventTime eventTime, long durationMs) {
        this.eventTime = eventTime;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified L (one of the (EventTime, long) callbacks) is taken as the seek-back increment.
        ((AnalyticsListener) receiver).onSeekBackIncrementChanged(eventTime, durationMs);
    }
}
