/*
 * Runs one of three tasks chosen by kind on two cast subjects. It can persist a session's app
 * events for an access token and app pair under crash protection, run a Runnable and complete a
 * TaskCompletionSource with its outcome, or show a shipping note on a fragment. The file-level
 * suppression lets it reach internal Facebook SDK declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.analytics2

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.SessionEventsState
import com.belrito.base.fragment.CommonShippingFragment

// Runs one of several unrelated small tasks on two subjects; kind selects which one.
class DualRunnable(
    val first: Any,
    val second: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val eventStore = second as SessionEventsState
                // Persistence is skipped while AppEventQueue is flagged as crashing, and its
                // throwables are reported rather than rethrown.
                if (CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) return
                try {
                    AppEventStore.persistEvents(accessTokenAppId, eventStore)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, AppEventQueue::class.java)
                }
            }

            1 -> {
                val task = first as Runnable
                val taskCompletionSource = second as TaskCompletionSource<Any?>

                try {
                    task.run()
                    // The Task completes with null only after run returns normally. An Exception
                    // fails the Task instead, while an Error escapes and leaves the source
                    // incomplete.
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            else -> {
                // Any kind other than 0 or 1 reaches this branch.
                val it = first as CommonShippingFragment
                val shippingNote = second as String
                it.showShippingNote(shippingNote)
            }
        }
    }
}
