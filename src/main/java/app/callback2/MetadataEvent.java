/*
 * Holds an event time and timed metadata, and passes both to each analytics listener's onMetadata
 * when a listener set invokes it.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Metadata metadata;

    public MetadataEvent(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Metadata metadata = this.metadata;
        // The receiver is cast without a check; a receiver of any other type throws
        // ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The same Metadata instance goes to every listener the set calls.
        listener.onMetadata(eventTime, metadata);
    }
}
