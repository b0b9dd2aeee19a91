/*
 * Shows one group of showcases as swipeable pages. onCreateView loads the group by showcaseId from
 * Realm and keeps only the items whose own group exists and passes the date-range check. Shortly
 * after, it installs a pager adapter that builds a CommonShowcaseFragment for each remaining item.
 * The current page is written to the instance state and, after a delay, restored once the view
 * state returns; onDestroy clears the adapter later still.
 */
package com.belrito.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AppUtils as ShopneyUtils
import app.analytics.UserSession
import app.model.GroupItem
import app.model.ProductGroup
import com.belrito.R.id as ContainerIds
import com.belrito.R.layout as Layouts
import io.realm.RealmList
import io.realm.Realm

class GroupShowcaseFragment : BaseFragment() {
    lateinit var groupVp: ViewPager2

    /**
     * Filtered items of the group. The adapter reads this list for its count and for each
     * position, so it must be filled before the adapter is set.
     */
    val showcases: RealmList<GroupItem> = RealmList()
    lateinit var showcaseId: String
    var groupPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(Layouts.fragment_group_showcase, parent, false)!!

        groupVp = rootView.findViewById(ContainerIds.viewPager)
        groupVp.offscreenPageLimit = 5
        groupVp.isSaveEnabled = false
        groupVp.isNestedScrollingEnabled = false

        showcaseId = arguments?.getString("showcaseId", "") ?: ""

        showcases.clear()
        val realm = Realm.getDefaultInstance()
        val groupShowcases: ProductGroup =
            UserSession.findDetailsFromId(realm, showcaseId) ?: return rootView
        showcases.addAll(groupShowcases.items!!)

        val removeShowcases: RealmList<GroupItem> = RealmList()
        for (item in groupShowcases.items!!) {
            val group: ProductGroup? = UserSession.findDetailsFromId(
                Realm.getDefaultInstance(), item.title
            )
            // keep only showcases that exist and pass the visibility check
            if (group == null || !ShopneyUtils.isWithinDateRange(group.source, group.subtitle)) {
                removeShowcases.add(item)
            }
        }
        if (!removeShowcases.isEmpty()) {
            showcases.removeAll(removeShowcases)
        }

        // Setting the adapter is deferred 10 ms and skipped if the fragment is no longer added by
        // then, since requireActivity would throw.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) groupVp.adapter = ShowcasePagerAdapter(requireActivity())
        }, 10)

        return rootView
    }

    override fun onPause() {
        groupPosition = groupVp.currentItem
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("groupPosition", groupVp.currentItem)
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Queued with a longer delay than the 10 ms adapter post, so it runs after that post and
        // the pages exist when currentItem is set.
        Handler(Looper.getMainLooper()).postDelayed({
            // The position is read from savedInstanceState; the
            // range check keeps an out-of-range value from being applied.
            val groupPosition = savedInstanceState?.getInt("groupPosition", 0) ?: 0
            if (groupPosition < showcases.size && groupPosition >= 0)
                groupVp.currentItem = groupPosition
        }, 50)
    }

    override fun onDestroy() {
        // Clearing the adapter is delayed 100 ms. The isInitialized check covers a destroy that
        // happens before onCreateView assigned the pager.
        Handler(Looper.getMainLooper()).postDelayed({
            if (::groupVp.isInitialized) groupVp.adapter = null
            System.gc()
        }, 100)

        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    inner class ShowcasePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = showcases.size

        override fun createFragment(position: Int): Fragment {
            // The pager only asks for positions below getItemCount, so the index stays within
            // showcases.
            val item = showcases[position]!!
            return CommonShowcaseFragment.newInstance(item.title,"groupShowcase")
        }
    }
}
