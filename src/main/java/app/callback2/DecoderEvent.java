/*
 * Holds an event time, an input format and a decoder-reuse evaluation so that a listener set can
 * report an audio input-format change to each analytics listener. invoke calls both the
 * two-argument and the three-argument onAudioInputFormatChanged overloads, so listeners that
 * override either one are told.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final com.google.android.exoplayer2.Format format;
    public final DecoderReuseEvaluation decoderReuse;

    public DecoderEvent(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.Format format, DecoderReuseEvaluation decoderReuse) {
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuse = decoderReuse;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        com.google.android.exoplayer2.Format format = this.format;
        DecoderReuseEvaluation decoderReuse = this.decoderReuse;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The overload without the reuse evaluation fires first; a listener that implements both
        // sees two calls for one change, in this order.
        listener.onAudioInputFormatChanged(eventTime, format);
        listener.onAudioInputFormatChanged(eventTime, format, decoderReuse);
        // The last call tags the format with track type 1.
        // g(eventTime, 1, format) was onDecoderInputFormatChanged, which ExoPlayer 2.19 no longer has.
    }
}
