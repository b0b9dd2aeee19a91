package app.callback2

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import app.analytics.BooleanListener
import app.api.NotificationCategoryRunnable
import app.events.ListenerGroup
import collections.ObjectHolder
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.l_2
import com.belrito.base.adapter.NotificationAdapter

// Shared by two callbacks; the stored objects are cast according to the interface that is invoked.
class AnalyticsCallback(val adapter: Any, val categoryId: Any, val dialog: Any) : ListenerGroup.Action, BooleanListener {
    /**
     * Valid only when built with a NotificationAdapter, ObjectHolder and AlertDialog; other
     * arguments throw ClassCastException here.
     */
    override fun onComplete(z: Boolean) {
        // Posting to the main looper makes the runnable run on the main thread whichever thread
        // reports completion.
        Handler(Looper.getMainLooper()).post(NotificationCategoryRunnable(
            z,
            adapter as NotificationAdapter,
            categoryId as ObjectHolder,
            dialog as AlertDialog
        ))
    }

    override fun invoke(it: Any) {
        val eventTime = adapter as AnalyticsListener.a_2
        val format = categoryId as l_2
        val evaluation = dialog as DecoderReuseEvaluation

        // The three listener calls use the same event time and format and run in this order.
        with(it as AnalyticsListener) {
            J(eventTime, format)
            d0(eventTime, format, evaluation)
            g(eventTime, 2, format)
        }
    }

}
