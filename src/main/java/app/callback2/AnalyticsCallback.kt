/*
 * Serves two callbacks. onComplete posts a notification-category runnable with the boolean result
 * to the main thread, and invoke reports a video input format change to an analytics listener.
 */
package app.callback2

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import app.analytics.BooleanListener
import app.api.NotificationCategoryRunnable
import app.events.ListenerGroup
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.Format as l_2
import com.belrito.base.adapter.NotificationAdapter

// Shared by two callbacks; the stored objects are cast according to the interface that is invoked.
class AnalyticsCallback(val adapter: Any, val categoryId: Any, val dialog: Any) : ListenerGroup.Action, BooleanListener {
    override fun onComplete(z: Boolean) {
        // Handler.post on the main looper always queues the runnable, even when called from the
        // main thread, so it runs after the current work finishes.
        Handler(Looper.getMainLooper()).post(NotificationCategoryRunnable(
            z,
            adapter as NotificationAdapter,
            categoryId as ObjectHolder<*>,
            dialog as AlertDialog
        ))
    }

    override fun invoke(it: Any) {
        val eventTime = adapter as AnalyticsListener.EventTime
        val format = categoryId as l_2
        val evaluation = dialog as DecoderReuseEvaluation

        with(it as AnalyticsListener) {
            // Both overloads are called, the two-argument one first, so a listener overriding
            // either one receives the change.
            onVideoInputFormatChanged(eventTime, format)
            onVideoInputFormatChanged(eventTime, format, evaluation)
            // g(eventTime, 2, format) was onDecoderInputFormatChanged, which ExoPlayer 2.19 no longer has.
        }
    }

}
