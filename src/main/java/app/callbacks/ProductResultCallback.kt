/*
 * Moves a boolean add-to-basket result onto the activity's UI thread by wrapping it, with the
 * handle, name and position, in a BasketNavigationRunnable.
 */
package app.callbacks

import app.analytics.BooleanCallback
import com.belrito.base.activity.DetailTabDescriptionActivity

class ProductResultCallback(val activity: DetailTabDescriptionActivity, val handle: String, val name: String, val position: Int) : BooleanCallback {
    override fun onResult(result: Boolean) {
        activity.runOnUiThread(BasketNavigationRunnable(activity, result, handle, name, position))
    }
}
