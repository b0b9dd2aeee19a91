/*
 * A click listener that holds its target as Any and casts it in each branch. Type 0 switches the
 * address screen to pickup mode, 1 goes back from the detail tab, 2 rewinds an ExoPlayer, and
 * other values open the category fragment's sort panel.
 */
package app.callbacks

import android.view.View
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.theme1.fragment.Theme1CategoryFragment

class MultiClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as CommonChooseAdressActivity
                // The pickup choice is stored on the application instance, so it outlives this
                // activity.
                BelritoApplication.instance.selectedShippingOption = 1
                activity.scrollView.visibility = View.GONE
                activity.pickUpListRootLy.visibility = View.VISIBLE
                activity.selectSection(activity.sectionPickupIv, activity.sectionPickupTv)
                activity.deselectSection(activity.sectionShippingIv, activity.sectionShippingTv)
            }
            1 -> (target as DetailTabDescriptionActivity).onBackPressed()
            2 -> {
                val player = target as com.google.android.exoplayer2.ExoPlayer
                // Rewind by ten seconds
                player.seekTo(player.currentPosition - 10000L)
            }
            else -> (target as Theme1CategoryFragment).showSortPanel()
        }
    }
}
