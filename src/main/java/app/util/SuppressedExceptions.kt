/*
 * Adds a suppressed exception to a cause through a reflectively found Throwable.addSuppressed.
 * When the runtime has no such method, the call does nothing. The lookup runs once, when
 * SuppressReflector is first used.
 */
package app.util

import java.lang.reflect.Method

import app.strategy.DefaultSuppressStrategy
import app.strategy.SuppressStrategy

open class SuppressedExceptions {

    open fun createStrategy(): SuppressStrategy = DefaultSuppressStrategy()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The safe call makes this a no-op when the lookup found nothing.
        SuppressReflector.suppressedMethod?.invoke(cause, exception)
    }

    // Looks up Throwable.addSuppressed reflectively; stays null where the runtime lacks it.
    object SuppressReflector {
        @JvmField
        val suppressedMethod: Method?

        init {
            val throwableClass = Throwable::class.java
            val methods = throwableClass.methods
            var suppressed: Method? = null
            for (m in methods) {
                if (m.name != "addSuppressed") continue
                val parameters = m.parameterTypes
                // Only the overload taking exactly one Throwable is accepted; the first match ends
                // the search.
                if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                    suppressed = m
                    break
                }
            }
            suppressedMethod = suppressed
            for (m in methods) {
                if (m.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
