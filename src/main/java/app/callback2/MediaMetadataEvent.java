package app.callback2;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards media metadata with its event time to each listener.
 */
public final class MediaMetadataEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final MediaMetadata mediaMetadata;

    public MediaMetadataEvent(AnalyticsListener.a_2 eventTime, MediaMetadata mediaMetadata) {
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.a_2 eventTime = this.eventTime;
        MediaMetadata mediaMetadata = this.mediaMetadata;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // Only listener method u receives it; nothing else is called.
        listener.u(eventTime, mediaMetadata);
    }
}
