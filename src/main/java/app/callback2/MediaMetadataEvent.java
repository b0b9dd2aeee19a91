/*
 * Stores an event time and media metadata, and invoke passes both to each analytics listener's
 * onMediaMetadataChanged.
 */
package app.callback2;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaMetadata mediaMetadata = this.mediaMetadata;
        // The receiver is cast without a check; a receiver that is not an AnalyticsListener throws
        // ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The fields are final, so each dispatch to each listener passes the same pair of objects.
        listener.onMediaMetadataChanged(eventTime, mediaMetadata);
    }
}
