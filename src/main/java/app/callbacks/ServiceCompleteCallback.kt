/*
 * Passes an authentication result, with its success flag, to a ServiceCompleteTask run on the UI
 * thread along with the shared flag holders and listener.
 */
package app.callbacks

import app.shopify.AuthCallback
import app.analytics.BooleanListener
import com.belrito.base.activity.BaseProductDetailActivity
import kotlin.jvm.internal.Ref.BooleanRef as BooleanHolder

/**
 * Callback invoked when a service is completed to handle further actions.
 */

class ServiceCompleteCallback(
    val activity: BaseProductDetailActivity,
    val idServiceComplete: BooleanHolder,
    val handleServiceComplete: BooleanHolder,
    val pageServicesOnComplete: BooleanListener
) :
    AuthCallback {
    /**
     * The flags are taken id first, the reverse of the order ServiceCallCountCallback uses.
     */
    override fun onResult(success: Boolean, vararg args: Any?) {
        activity.runOnUiThread(
            ServiceCompleteTask(
                success, idServiceComplete, handleServiceComplete, pageServicesOnComplete
            )
        )
    }
}
