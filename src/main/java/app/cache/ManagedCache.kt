package app.cache

import com.bugsnag.android.internal.BackgroundTaskService as h_2
import com.bugsnag.android.internal.TaskType as n2_2

/**
 * Base class for holders of lazily created values. Subclasses create them via [lazyValue].
 */
internal abstract class ManagedCache {

    /** Created values are remembered so [warmUp] can force them. */
    private val lazyValues = mutableListOf<Lazy<*>>()

    fun <T> lazyValue(initValue: () -> T): Lazy<T> =
        lazy(initValue).also { lazyValues.add(it) }

    /**
     * Forces all created values on [bgTaskService] and waits for them; failures are ignored.
     */
    fun warmUp(bgTaskService: h_2, taskType: n2_2) {
        // Failures from submitting or from get() are swallowed, so warmUp never throws; get()
        // blocks until every registered value is forced.
        runCatching {
            bgTaskService.submitTask(taskType, Runnable {
                for (value in lazyValues) {
                    value.value
                }
            }).get()
        }
    }
}
