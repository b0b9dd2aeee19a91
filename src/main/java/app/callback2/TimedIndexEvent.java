package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Note the argument order: position before index, matching listener method h.
 */
public final class TimedIndexEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final long positionMs;
    public final int index;

    public TimedIndexEvent(AnalyticsListener.a_2 eventTime, long positionMs, int index) {
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).h(eventTime, positionMs, index);
    }
}
