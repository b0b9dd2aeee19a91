/*
 * Runs one of five screen actions on click, picked by the actionType fixed at construction. Each
 * branch casts target to the screen class it expects, so a mismatched actionType and activity
 * throws ClassCastException on the first click. Values 0 to 3 cover the basket, review list,
 * policy info and integration search filter screens; every other value, such as 4 or -1, is
 * handled as the fullscreen video screen.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonCreateReviewListActivity
import com.belrito.base.activity.CommonPolicyInfoActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.VideoFullscreenActivity
import android.app.Activity
import app.analytics.AppUtils as ProductUtils
import app.runnables.CartClearRunnable

/**
 * Click listener that performs an action on the given activity, chosen by [actionType].
 */

class ActivityClickListener(
    val target: BelritoBaseActivity, val actionType: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = target as CommonBasketActivity
                ProductUtils.hideKeyboard(activity)
                activity.applyCodeButton.isEnabled = false
                activity.checkoutButton.isEnabled = false
                // Both buttons are disabled in either branch. The code is registered and applied
                // only if the input is non-empty and its layout is visible; text left in a hidden
                // layout takes the else branch.
                if (activity.discountCodeInput.text.toString().isNotEmpty() && activity.discountCodeLayout.visibility == View.VISIBLE) {
                    val s = activity.discountCodeInput.text.toString()
                    BelritoApplication.instance.addDiscountCode(s, true)
                    activity.applyDiscountCode(s, false)
                    activity.discountCodeLayout.visibility = View.GONE
                } else {
                    activity.runOnUiThread(CartClearRunnable(activity, 1))
                }
            }

            1 -> {
                (target as CommonCreateReviewListActivity).onBackPressed()
            }

            2 -> {
                (target as CommonPolicyInfoActivity).finish()
            }

            3 -> {
                val activity = target as IntegrationSearchFilterActivity
                activity.onBackPressed()
            }

            else -> {
                val activity = target as VideoFullscreenActivity
                val intent = Intent()
                // The caller receives the current playback position under media_position.
                intent.putExtra("media_position", activity.getPlayer().currentPosition)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
