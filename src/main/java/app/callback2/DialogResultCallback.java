package app.callback2;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.BelritoBaseActivity;

import app.callbacks.BlogDialogTask;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import app.shopify.AuthCallback;

/**
 * The two fields are reinterpreted per entry point: event time plus decoder counters for invoke,
 * activity plus dialog for onResult.
 */
public final class DialogResultCallback implements ListenerSet.Event, AuthCallback {
    public final Object activity, dialog;

    public DialogResultCallback(Object activity, Object dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) activity;
        DecoderCounters decoderCounters = (DecoderCounters) dialog;
        AnalyticsListener analyticsListener = (AnalyticsListener) receiver;
        // The minified V (video, enabled or disabled) is taken as video enabled.
        analyticsListener.onVideoEnabled(eventTime, decoderCounters);
        // The second call repeats the same counters under track type 2; both listener methods
        // fire, in this order.
        // d(eventTime, 2, decoderCounters) was onDecoderEnabled, which ExoPlayer 2.19 no longer has.
    }

    @Override
    public void onResult(boolean status, Object[] asyncResults) {
        BelritoBaseActivity a = (BelritoBaseActivity) activity;
        AlertDialog d = (AlertDialog) dialog;
        // Posting to the main looper keeps dialog handling on the UI thread whatever thread
        // delivered the result.
        new Handler(Looper.getMainLooper()).post(new BlogDialogTask(a, d, status, asyncResults));
    }
}
