/*
 * Forwards a boolean result to the UI thread by running ProductOpenAction with the dialog, result,
 * activity, message and uri; dialog!! throws if the dialog is null, before anything is posted.
 */
package app.callbacks

import android.app.AlertDialog
import android.net.Uri
import app.analytics.BooleanCallback
import com.belrito.base.activity.BaseProductDetailActivity

class ProductDetailDialogCallback(
    val activity: BaseProductDetailActivity,
    val dialog: AlertDialog?,
    val message: String?,
    val uri: Uri
) : BooleanCallback {
    override fun onResult(isSuccess: Boolean) {
        activity.runOnUiThread(
            ProductOpenAction(
                dialog!!,
                isSuccess,
                activity,
                message,
                uri
            )
        )
    }
}
