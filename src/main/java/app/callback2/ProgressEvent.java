/*
 * Packs an event time, an int and two longs, and invoke passes them unchanged to each analytics
 * listener's onBandwidthEstimate.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ProgressEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    /**
     * invoke passes windowIndex, positionMs and bufferedMs as onBandwidthEstimate's int and two
     * long parameters, in that order, whatever their names suggest.
     */
    public final long positionMs, bufferedMs;

    public ProgressEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long bufferedMs) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified t (the other (int, long, long) callback) is taken as bandwidth estimate.
        ((AnalyticsListener) receiver).onBandwidthEstimate(eventTime, windowIndex, positionMs, bufferedMs);
    }
}
