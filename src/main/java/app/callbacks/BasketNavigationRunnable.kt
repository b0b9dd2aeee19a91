/*
 * Runs after an add-to-basket attempt on a detail screen and first hides its loading view. On
 * success it adds one unit of the variant derived from the handle to the cart, posts a
 * CartUpdateEvent so subscribers can refresh, and starts the "basket" activity; on failure it
 * hands the label, handle and position back to the activity.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.analytics.AppUtils
import events.CartUpdateEvent
import com.belrito.BelritoApplication
import com.belrito.base.activity.DetailTabDescriptionActivity
import org.greenrobot.eventbus.EventBus

class BasketNavigationRunnable(val activity: DetailTabDescriptionActivity, val success: Boolean, val handle: String, val label: String, val position: Int) : Runnable {
    override fun run() {
        activity.loadingView().visibility = View.GONE
        if (success) {
            BelritoApplication.instance.addToCart(AppUtils.variantGid(handle), 1)
            EventBus.getDefault().post(CartUpdateEvent(null))
            val cls = AppUtils.getActivityClass("basket", false)
            val intent = Intent(activity.currentActivity(), cls)
            activity.startActivity(intent)
        } else {
            activity.handleAddToBasketFailure(label, handle, position)
        }
    }
}
