/*
 * When its call succeeded, marks the ID step complete and calls the page callback with true if the
 * handle step has already finished. A failure changes nothing.
 */
package app.callbacks

import app.analytics.BooleanListener
import kotlin.jvm.internal.Ref.BooleanRef as CompletionFlag

class ServiceCompleteTask(
    private val success: Boolean,
    private val idComplete: CompletionFlag,
    private val handleComplete: CompletionFlag,
    private val pageCallback: BooleanListener
) : Runnable {

    override fun run() {
        if (success) {
            idComplete.element = true
            if (handleComplete.element) {
                pageCallback.onComplete(true)
            }
        }
    }
}
