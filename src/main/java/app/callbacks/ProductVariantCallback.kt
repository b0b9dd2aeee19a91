/*
 * Hands a boolean result to the UI thread, where BasketNavigationAction receives it with the
 * dialog, option name and value, activity and position; a null dialog throws at dialog!! before
 * posting.
 */
package app.callbacks

import android.app.AlertDialog
import app.analytics.BooleanCallback
import com.belrito.base.activity.BaseProductDetailActivity

class ProductVariantCallback(
    val activity: BaseProductDetailActivity,
    val dialog: AlertDialog?,
    val optionName: String?,
    val optionValue: String?,
    val position: Int
) : BooleanCallback {
    override fun onResult(isSuccess: Boolean) {
        activity.runOnUiThread(
            BasketNavigationAction(
                dialog!!,
                isSuccess,
                optionName,
                activity,
                optionValue,
                position
            )
        )
    }
}
