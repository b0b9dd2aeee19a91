/*
 * Stores an event time, an int and two longs, and invoke passes all four unchanged to each
 * analytics listener's onAudioUnderrun.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class BufferEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    /**
     * invoke passes windowIndex, positionMs and bufferedMs as onAudioUnderrun's int and two long
     * parameters, in that order, whatever their names suggest; none is range-checked.
     */
    public final long positionMs, bufferedMs;

    public BufferEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long bufferedMs) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified a (one of the two (int, long, long) callbacks) is taken as audio underrun.
        ((AnalyticsListener) receiver).onAudioUnderrun(eventTime, windowIndex, positionMs, bufferedMs);
    }
}
