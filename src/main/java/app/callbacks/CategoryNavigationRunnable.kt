/*
 * Hides the detail screen's loading view and, only when showCategory is true, resolves the
 * category by handle from the default Realm and opens the category screen with that category's id
 * under the "categoryId" extra.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.analytics.UserSession
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import io.realm.Realm

class CategoryNavigationRunnable(val activity: DetailTabDescriptionActivity, val showCategory: Boolean, val categoryHandle: String) : Runnable {
    override fun run() {
        activity.loadingView().visibility = View.GONE
        if (showCategory) {
            val mRealm = Realm.getDefaultInstance()
            val category = UserSession.findCategoryByHandle(mRealm, categoryHandle)
            val id = category.getCategoryID()
            val i = Intent(activity, CommonCategoryActivity::class.java)
            i.putExtra("categoryId", id)
            activity.startActivity(i)
        }
    }
}
