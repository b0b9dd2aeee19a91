package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * Replays one load event with its load details.
 */
public final class LoadEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        LoadEventInfo loadInfo = this.loadInfo;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // Every listener receives the same objects, not copies made here.
        // The minified M (load started, completed or canceled) is taken as load completed.
        listener.onLoadCompleted(eventTime, loadInfo, mediaLoadData);
    }
}
