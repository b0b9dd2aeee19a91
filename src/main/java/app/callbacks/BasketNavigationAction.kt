/*
 * Runs after a dialog and dismisses it first. If the earlier step succeeded, it adds the product
 * to the cart and opens the basket; otherwise it reopens variant selection with the same name,
 * handle and index.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Intent
import app.analytics.AppUtils
import org.greenrobot.eventbus.EventBus
import events.CartUpdateEvent
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity

class BasketNavigationAction(
    private val dialog: AlertDialog,
    private val success: Boolean,
    private val productHandle: String?,
    private val activity: BaseProductDetailActivity,
    private val name: String?,
    private val variantIndex: Int
) : Runnable {

    override fun run() {
        dialog.dismiss()
        if (success) {
            // Adds one unit of the variant ID built from the handle. It then posts a cart update
            // event, so subscribers hear of the change before the basket screen starts.
            BelritoApplication.instance.addToCart(AppUtils.variantGid(productHandle), 1)
            EventBus.getDefault().post(CartUpdateEvent(null))
            val cls = AppUtils.getActivityClass("basket", false)
            val basketIntent = Intent(activity.getActivityContext(), cls)
            activity.startActivity(basketIntent)
        } else {
            activity.openVariantSelection(
                name,
                productHandle,
                variantIndex
            )
        }
    }
}
