/*
 * Hands an authentication result to a ServiceCallCountdownTask run on the UI thread, passing the
 * same counter and flag holders it was given, so changes the task makes are visible to everyone
 * sharing those references.
 */
package app.callbacks

import app.shopify.AuthCallback
import app.analytics.BooleanListener
import com.belrito.base.activity.BaseProductDetailActivity
import kotlin.jvm.internal.Ref.BooleanRef as BooleanHolder
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.concurrent.atomic.AtomicInteger

/**
 * Callback invoked when a service call count is completed to handle further actions.
 */

class ServiceCallCountCallback(
    val activity: BaseProductDetailActivity,
    val serviceCallCount: ObjectRef<AtomicInteger>,
    val handleServiceComplete: BooleanHolder,
    val idServiceComplete: BooleanHolder,
    val pageServicesOnComplete: BooleanListener
) :
    AuthCallback {

    /**
     * Success and args are ignored; any result schedules the task.
     */
    override fun onResult(success: Boolean, vararg args: Any?) {
        activity.runOnUiThread(
            ServiceCallCountdownTask(
                serviceCallCount, handleServiceComplete, idServiceComplete, pageServicesOnComplete
            )
        )
    }
}
