/*
 * Carries an event time, a media item and an int, and invoke passes them unchanged to each
 * analytics listener's onMediaItemTransition.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final com.google.android.exoplayer2.MediaItem format;
    /**
     * Sent as the transition reason argument of onMediaItemTransition; it is not checked here.
     */
    public final int index;

    public FormatEvent(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaItem format, int index) {
        this.eventTime = eventTime;
        this.format = format;
        this.index = index;
    }

    @Override
    public final void invoke(Object receiver) {
        ((AnalyticsListener) receiver).onMediaItemTransition(eventTime, format, index);
    }
}
