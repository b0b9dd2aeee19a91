/*
 * Performs one small UI change, chosen by the action code, on an owner of the matching type. The
 * changes are hiding a progress layout on the review list or review fragment, going back from the
 * customize screen, or asking for the call permission. Code 4 re-enables the shipping continue
 * button and hides the checkout loader, and any other code detaches the group showcase pager's
 * adapter.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import com.belrito.base.activity.CommonCheckoutActivity
import com.belrito.base.activity.CommonReviewListActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.GroupShowcaseFragment

class ViewUpdateRunnable(val owner: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> (owner as CommonReviewListActivity).progressLayout.visibility = View.GONE
            1 -> (owner as CustomizeProductDetailActivity).onBackPressed()
            2 -> run {
                val it = owner as BelritoBaseActivity
                val mCurrentActivity = it!!.currentActivity() as Activity
                // The call-phone permission is requested only when the system says no rationale
                // should be shown; 203 is the request code the activity's permission result
                // callback receives.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mCurrentActivity, Manifest.permission.CALL_PHONE)) {
                    ActivityCompat.requestPermissions(mCurrentActivity, arrayOf(Manifest.permission.CALL_PHONE), 203)
                }
            }
            3 -> (owner as CommonReviewFragment).progressLayout.visibility = View.GONE
            4 -> run {
                val it = owner as CommonShippingFragment
                it!!.continueButton.isEnabled = true
                (it!!.activity as CommonCheckoutActivity).loadingView.visibility = View.GONE
            }
            else -> (owner as GroupShowcaseFragment).groupVp.setAdapter(null)
        }
    }
}
