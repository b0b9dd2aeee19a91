/*
 * Holds an event time, a long and an int, and invoke passes them in that order to each analytics
 * listener's onVideoFrameProcessingOffset.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedIndexEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Sent as the total processing offset argument, with index sent as the frame count, whatever
     * the field names suggest.
     */
    public final long positionMs;
    public final int index;

    public TimedIndexEvent(AnalyticsListener.EventTime eventTime, long positionMs, int index) {
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).onVideoFrameProcessingOffset(eventTime, positionMs, index);
    }
}
