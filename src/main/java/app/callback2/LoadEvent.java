package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;
import media.LoadInfo;
import media.MediaLoadDetails;

/**
 * Replays one load event with its load details.
 */
public final class LoadEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final LoadInfo loadInfo;
    public final MediaLoadDetails mediaLoadData;

    public LoadEvent(AnalyticsListener.a_2 eventTime, LoadInfo loadInfo, MediaLoadDetails mediaLoadData) {
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.a_2 eventTime = this.eventTime;
        LoadInfo loadInfo = this.loadInfo;
        MediaLoadDetails mediaLoadData = this.mediaLoadData;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // Every listener receives the same objects, not copies made here.
        listener.M(eventTime, loadInfo, mediaLoadData);
    }
}
