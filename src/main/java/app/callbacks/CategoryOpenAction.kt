/*
 * Dismisses a dialog and launches the category screen. The categoryId extra carries either the ID
 * of the category found by handle or the literal value all.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Intent
import app.analytics.UserSession
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.BelritoBaseActivity
import io.realm.Realm

class CategoryOpenAction(
    private val context: BelritoBaseActivity,
    private val dialog: AlertDialog,
    private val useCategoryId: Boolean,
    private val categoryHandle: String?
) : Runnable {

    override fun run() {
        dialog.dismiss()
        if (useCategoryId) {
            val selected = UserSession.findCategoryByHandle(
                Realm.getDefaultInstance(),
                categoryHandle
            )
            val i = Intent(context, CommonCategoryActivity::class.java)
            i.putExtra("categoryId", selected.getCategoryID())
            context.startActivity(i)
        } else {
            // The comparison ignores case and is false for a null handle. Any value other than all
            // only dismisses the dialog and opens no screen.
            if ("all".equals(categoryHandle, ignoreCase = true)) {
                val i = Intent(context, CommonCategoryActivity::class.java)
                i.putExtra("categoryId", "all")
                context.startActivity(i)
            }
        }
    }
}
