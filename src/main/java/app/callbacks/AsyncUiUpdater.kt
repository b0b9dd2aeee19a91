/*
 * Applies the results of asynchronous loads to the UI for one of two owners, chosen by the
 * secondary constructor used: the address activity's pick-up list (mode 0) or the notification
 * fragment's paged list (mode 1). flag gates all the work, and when it is false run changes
 * nothing. For pick-ups, args[0] is the offered location list: the saved location is kept if it is
 * still offered, otherwise it is reset to the first entry, and then the adapter receives the list.
 * For notifications, args holds the page number, the new items and a has-next-page flag. The first
 * call builds the adapter and later calls append to it.
 */
package app.callbacks

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppUtils as CommonUtils
import app.model.NotificationRecord as NotificationItem
import app.model.PickupOption as PickUpLocation
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.adapter.LocalPickUpAdapter
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.fragment.CommonNotificationFragment
import io.realm.RealmList as w0_2

/**
 * The primary constructor is private, so mode is only ever 0 or 1 and always matches the target
 * type set by a secondary constructor.
 */
class AsyncUiUpdater private constructor(
    val mode: Int,
    val target: Any,
    val flag: Boolean,
    val args: Array<Any?>?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as CommonChooseAdressActivity
                // args[0] must be a list of PickUpLocation; its first entry is read below only
                // when the list is non-empty.
                if (flag && args != null && args.size > 0) {
                    // An empty saved handle means no location was chosen yet, so the else branch
                    // simply takes the first offered one.
                    if (!TextUtils.isEmpty(CommonUtils.getPickUpHandle())) {
                        // A linear scan compares handles with equals; for example, a saved
                        // "shop-a" among ["shop-b", "shop-a"] sets found and keeps the saved
                        // choice.
                        var found = false
                        for (location in args[0] as List<*>) {
                            if ((location as PickUpLocation).getHandle().equals(CommonUtils.getPickUpHandle())) {
                                found = true
                                break
                            }
                        }
                        // The saved pick-up location is no longer offered, fall back to the first one
                        if (!found) {
                            CommonUtils.clearPickUpLocation()
                            // Guarded so that an empty offer list clears the saved location
                            // without setting a new one.
                            if ((args[0] as List<*>).isNotEmpty()) CommonUtils.setPickUpLocation((args[0] as List<*>)[0] as PickUpLocation)
                            val recycler = activity.locationRecycler
                            if (recycler != null && recycler.adapter != null) {
                                activity.locationRecycler.adapter!!.notifyDataSetChanged()
                            }
                        }
                    } else {
                        if ((args[0] as List<*>).isNotEmpty()) CommonUtils.setPickUpLocation((args[0] as List<*>)[0] as PickUpLocation)
                        val recycler = activity.locationRecycler
                        if (recycler != null && recycler.adapter != null) {
                            activity.locationRecycler.adapter!!.notifyDataSetChanged()
                        }
                    }
                    // Runs whichever branch was taken above, so the adapter receives the latest
                    // list whenever the recycler and its adapter exist; if either is null, the
                    // list is not shown.
                    val recycler = activity.locationRecycler
                    if (recycler != null && recycler.adapter != null) {
                        // The cast assumes the recycler's adapter is a LocalPickUpAdapter; any
                        // other adapter type throws here.
                        val adapter = activity.locationRecycler.adapter as LocalPickUpAdapter
                        adapter.locations = args[0] as List<PickUpLocation>
                        adapter.notifyDataSetChanged()
                        // the list, hidden until the delivery options fill it, shows
                        recycler.visibility = android.view.View.VISIBLE
                    }
                }
            }

            else -> {
                val fragment = target as CommonNotificationFragment
                if (flag) {
                    // isFirstLoad chooses between creating the adapter and appending to it. It is
                    // cleared only once a host activity exists to attach the recycler.
                    if (fragment.isFirstLoad) {
                        val activity = fragment.activity
                        // If the fragment is detached from its activity, the adapter becomes null
                        // and isFirstLoad stays true, so the next call retries the setup.
                        fragment.notificationAdapter = if (activity != null) {
                            NotificationAdapter(activity, args!![1] as w0_2<NotificationItem>?, false)
                        } else {
                            null
                        }
                        val hostActivity = fragment.activity
                        if (hostActivity != null) {
                            fragment.notificationRecycler.layoutManager = LinearLayoutManager(hostActivity)
                            fragment.notificationRecycler.adapter = fragment.notificationAdapter
                            fragment.isFirstLoad = false
                        }
                    } else {
                        val adapter = fragment.notificationAdapter
                        if (adapter != null) {
                            val newItems = args!![1] as w0_2<NotificationItem>?
                            if (newItems != null) {
                                // The new page's items are added to the adapter's own list before
                                // any notification is sent.
                                adapter.notifications?.addAll(newItems)
                            }
                            // fullRefresh forces a full rebind; otherwise only the appended range
                            // is announced.
                            if (adapter.fullRefresh) {
                                adapter.notifyDataSetChanged()
                            } else if (newItems != null) {
                                val notifications = adapter.notifications
                                if (notifications != null) {
                                    // The start position is the size before appending: with 25
                                    // items after adding 10, positions 15 to 24 are reported as
                                    // inserted.
                                    adapter.notifyItemRangeInserted(notifications.size - newItems.size, newItems.size)
                                }
                            }
                        }
                    }
                    // Paging state is updated after either branch. args[0] must be an Int and
                    // args[2] a Boolean, or the casts throw. isLoading goes false here, which ends
                    // the in-progress state for this page.
                    fragment.currentPage = args!![0] as Int
                    fragment.isLoading = false
                    fragment.hasNextPage = args!![2] as Boolean
                }
            }
        }
    }
    /**
     * Selects mode 0, the pick-up location update for the address screen.
     */
    constructor(target: CommonChooseAdressActivity, flag: Boolean, args: Array<Any?>?)
            : this(0, target, flag, args)


    /**
     * Selects mode 1; args must hold the page number, the items and the next-page flag at indexes
     * 0, 1 and 2.
     */
    constructor(flag: Boolean, target: CommonNotificationFragment, args: Array<Any?>?)
            : this(1, target, flag, args)

}
