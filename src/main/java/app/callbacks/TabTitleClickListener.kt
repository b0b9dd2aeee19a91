/*
 * On click, opens the activity's tab description with the stored title, HTML and extra; its view
 * parameter is non-null.
 */
package app.callbacks

import android.view.View
import com.belrito.base.activity.BaseProductDetailActivity

class TabTitleClickListener(
    val activity: BaseProductDetailActivity,
    val tabTitle: String,
    val htmlDescription: String,
    val extra: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openTabDescription(tabTitle, htmlDescription, extra)
    }
}
