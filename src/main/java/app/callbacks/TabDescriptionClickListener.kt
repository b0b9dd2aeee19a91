/*
 * On click, asks the product activity to open one tab's description, passing its title, HTML text
 * and optional extra.
 */
package app.callbacks

import android.view.View
import com.belrito.base.activity.BaseProductDetailActivity

class TabDescriptionClickListener(
    val activity: BaseProductDetailActivity,
    val tabTitle: String,
    val htmlDescription: String,
    val extra: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openTabDescription(
            tabTitle, htmlDescription, extra
        )
    }
}
