/*
 * Counts down one pending call and, once none remain, marks the handle step complete. If the ID
 * step has already finished, it also calls the page callback with true. Each run stores a new
 * AtomicInteger holding the decremented value; for example, 2 becomes 1 with no effect, then 1
 * becomes 0 and sets the flag.
 */
package app.callbacks

import app.analytics.BooleanListener
import kotlin.jvm.internal.Ref.BooleanRef as CompletionFlag
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.concurrent.atomic.AtomicInteger

class ServiceCallCountdownTask(
    private val counter: ObjectRef<AtomicInteger>,
    private val handleComplete: CompletionFlag,
    private val idComplete: CompletionFlag,
    private val pageCallback: BooleanListener
) : Runnable {

    override fun run() {
        val remaining = AtomicInteger(counter.element.decrementAndGet())
        counter.element = remaining
        if (remaining.get() < 1) {
            handleComplete.element = true
            if (idComplete.element) {
                pageCallback.onComplete(true)
            }
        }
    }
}
