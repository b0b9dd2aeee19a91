package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Replays a format with its integer index.
 */
public final class FormatEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final com.google.android.exoplayer2.p_2 format;
    public final int index;

    public FormatEvent(AnalyticsListener.a_2 eventTime, com.google.android.exoplayer2.p_2 format, int index) {
        this.eventTime = eventTime;
        this.format = format;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).i0(eventTime, format, index);
    }
}
