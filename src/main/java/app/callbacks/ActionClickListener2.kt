/*
 * Routes a click to one of several owner-specific handlers chosen by the action code given at
 * construction. The owner is cast to the type that code expects, so a mismatched pairing fails
 * with a ClassCastException at click time. Codes 0 and 3 go back, code 1 dismisses a dialog, code
 * 2 opens the product search filter, and every other value starts the activity class AppUtils
 * returns for "basket".
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.analytics.AppUtils
import app.analytics.ContentTypeHolder
import app.analytics.UserSession
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.fragment.AllCollectionType4Fragment
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.util.BelritoAlertDialogBuilder
import com.belrito.theme1.activity.Theme1MainTabbarActivity
import java.util.Objects

class ActionClickListener2(val owner: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (owner as CommonCategoryActivity).onBackPressed()
            1 -> (owner as BelritoAlertDialogBuilder).dialog.dismiss()
            2 -> run {
                val it = owner as AllCollectionType4Fragment
                // The current category's title is passed only when a category id is set and it
                // resolves to a stored category; otherwise the filter opens with null in that
                // slot.
                val currentCatTitle = if (it.categoryId != null && UserSession.getCategoryById(it.categoryId!!) != null) UserSession.getCategoryById(it.categoryId!!).getTitle() else null
                AppUtils.openSearchFilter(it.activityContext(), "TYPE1", null, currentCatTitle, null, null, ContentTypeHolder.ItemType.PRODUCT.toString())
            }
            3 -> run {
                // Going back is done only while the fragment is still attached to an activity.
                if ((owner as CommonReviewFragment)!!.activity != null) {
                    owner.activity!!.onBackPressed()
                }
            }
            else -> run {
                val it = owner as Theme1MainTabbarActivity
                Objects.requireNonNull(it)
                val cls = AppUtils.getActivityClass("basket", false)
                val intent = Intent(it.currentActivity(), cls)
                it.currentActivity().startActivity(intent)
            }
        }
    }
}
