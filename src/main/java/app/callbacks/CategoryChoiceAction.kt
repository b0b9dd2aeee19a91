/*
 * Dismisses a dialog and then opens one of three targets, depending on the flag and value passed
 * in: a category by its stored ID, the catch-all category, or else the given URI.
 */
package app.callbacks

import android.app.AlertDialog
import android.net.Uri
import app.analytics.UserSession
import com.belrito.base.activity.BaseProductDetailActivity
import io.realm.Realm

class CategoryChoiceAction(
    private val dialog: AlertDialog,
    private val useId: Boolean,
    private val categoryValue: String?,
    private val activity: BaseProductDetailActivity,
    private val uri: Uri
) : Runnable {

    override fun run() {
        dialog.dismiss()
        if (useId) {
            val category = UserSession.findCategoryByHandle(
                Realm.getDefaultInstance(),
                categoryValue
            )
            activity.openCategory(category.getCategoryID())
        } else {
            // In this branch categoryValue must not be null, because the !! throws before the
            // comparison runs.
            if (categoryValue!! == "all") {
                activity.openCategory("all")
            } else {
                activity.openUri(uri)
            }
        }
    }
}
