/*
 * Dismisses a dialog and then either opens the stored product found by its handle in the default
 * database, or falls back to opening the given URI.
 */
package app.callbacks

import android.app.AlertDialog
import android.net.Uri
import app.analytics.UserSession
import com.belrito.base.activity.BaseProductDetailActivity
import io.realm.Realm

class ProductOpenAction(
    private val dialog: AlertDialog,
    private val useHandle: Boolean,
    private val activity: BaseProductDetailActivity,
    private val handle: String?,
    private val uri: Uri
) : Runnable {

    override fun run() {
        dialog.dismiss()
        if (useHandle) {
            val p = UserSession.findItemByHandle(
                Realm.getDefaultInstance(),
                handle
            )
            activity.openProduct(p)
        } else {
            activity.openUri(uri)
        }
    }
}
