/*
 * Turns one click handler into four screen actions, chosen by the integer given at construction:
 * opening the basket search, running a script in the pickup web view, skipping video ahead, or
 * opening chat. Each case casts the stored activity to the class it needs, so the activity passed
 * in must match the type or onClick throws ClassCastException.
 */
package app.callbacks

import android.view.View
import app.analytics.AppUtils
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonPickUpActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.theme1.activity.Theme1MainActivity

class ActivityClickListener3(
    activity: BelritoBaseActivity,
    private val type: Int
) : View.OnClickListener {

    private val target: BelritoBaseActivity = activity

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val a = target as CommonBasketActivity
                a.searchEditText.setText("")
                a.searchLayout.visibility = View.VISIBLE
                // Focus goes to the cleared search field before the keyboard is toggled, so the
                // keyboard opens for that field.
                a.searchEditText.requestFocus()
                AppUtils.toggleKeyboard(a)
            }
            1 -> (target as CommonPickUpActivity).webView.loadUrl("javascript:document.querySelector('body > div > div > div > main > div.step > form > div.step__sections > div.section.section--shipping-address > div.section__content > div > ul > li:nth-child(3) > button').click()")
            2 -> {
                val a = target as VideoFullscreenActivity
                // Skips ahead by adding 10000 to the current position; for example, 25000 becomes
                // 35000.
                a.getPlayer().seekTo(a.getPlayer().getCurrentPosition() + 10000)
            }
            else -> {
                val a = target as Theme1MainActivity
                AppUtils.openChatOrLogin(a)
            }
        }
    }
}
