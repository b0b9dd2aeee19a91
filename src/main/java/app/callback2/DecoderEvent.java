package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One format change fans out to three listener methods.
 */
public final class DecoderEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final com.google.android.exoplayer2.l_2 format;
    public final DecoderReuseEvaluation decoderReuse;

    public DecoderEvent(AnalyticsListener.a_2 eventTime, com.google.android.exoplayer2.l_2 format, DecoderReuseEvaluation decoderReuse) {
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuse = decoderReuse;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.a_2 eventTime = this.eventTime;
        com.google.android.exoplayer2.l_2 format = this.format;
        DecoderReuseEvaluation decoderReuse = this.decoderReuse;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        listener.H(eventTime, format);
        listener.j0(eventTime, format, decoderReuse);
        // The last call tags the format with track type 1.
        listener.g(eventTime, 1, format);
    }
}
