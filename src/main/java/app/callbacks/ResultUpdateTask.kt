/*
 * Applies the result of an asynchronous request on the UI thread, in one of two modes fixed by
 * which constructor built it. Mode 0 handles an address deletion: on success it records analytics
 * events and reloads the address list, otherwise it restores the form and shows a warning. Mode 1
 * puts a received store list into the multi-store adapter. The fields of the other mode stay null,
 * and run dereferences only those of its own mode.
 */
package app.callbacks

import android.text.TextUtils
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.AppDialogs
import app.analytics.AppUtils
import app.analytics.EventTracker
import app.analytics.UserSession
import app.graphql.EntityId
import app.model.AnalyticsEvent
import com.belrito.R.string as StringRes2
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonMultiStoreListActivity
import io.realm.Realm
import io.swagger.client.model.MultiStoreDto

class ResultUpdateTask : Runnable {

    // action 0: handle address delete result
    private var addressAdapter: CommonChooseAdressActivity.AddressAdapter? = null

    /**
     * Whether the request succeeded. args holds the payload, or on failure an optional message at
     * index 0.
     */
    private var flag: Boolean = false
    private var args: Array<Any?>? = null
    private var action: Int = 0

    constructor(adapter: CommonChooseAdressActivity.AddressAdapter, success: Boolean, resArgs: Array<Any?>?) {
        addressAdapter = adapter
        flag = success
        args = resArgs
        action = 0
    }

    // action 1: receive multi-store list result
    private var multiContext: CommonMultiStoreListActivity? = null

    constructor(success: Boolean, resArgs: Array<Any?>?, activity: CommonMultiStoreListActivity) {
        flag = success
        args = resArgs
        multiContext = activity
        action = 1
    }

    override fun run() {
        if (action == 0) {
            val adapter = addressAdapter!!
            if (flag && args != null) {
                val customer = UserSession.findUserInfo(Realm.getDefaultInstance())
                // A customer ID is derived only when a stored customer has a non-empty nickname.
                // Otherwise it is empty and the customer-level event below is skipped.
                val customerId = if (customer != null && !TextUtils.isEmpty(customer.getNickname()))
                    "${AppUtils.getCustomerId(EntityId(customer.getNickname()))}"
                else ""

                EventTracker.getInstance()
                val tracker = AnalyticsTracker.getInstance()
                val eventData = tracker.eventData
                eventData.action = AnalyticsEvent.Action.ADDRESS_DELETED.toString()
                eventData.category = AnalyticsEvent.Category.CHECKOUT.toString()
                eventData.platform = "ANDROID"
                eventData.value = null
                tracker.trackEvent(eventData)
                if (customerId != null && !TextUtils.isEmpty(customerId)) {
                    AnalyticsTracker.getInstance().trackCustomerEvent(customerId, AnalyticsEvent.Action.ADDRESS_DELETED.toString())
                }
                adapter.activity.reloadAddresses()
            } else {
                adapter.activity.selectButton.setEnabled(true)
                adapter.activity.progressLayout.visibility = View.GONE
                AppDialogs(adapter.activity)
                    .showWarningDialog(
                        if (args != null && args!!.size > 0 && args!![0] != null) "${args!![0]}"
                        else adapter.activity.getString(StringRes2.ann_error_has_occured),
                        adapter.activity.getString(StringRes2.button_title_ok).uppercase(java.util.Locale.getDefault()),
                        null,
                        false
                    )
            }
        } else {
            val success = flag
            val resultData = args
            val a = multiContext!!
            // The list is replaced only on success with a non-empty payload. Otherwise the adapter
            // keeps its current stores.
            if (success && resultData != null && resultData.isNotEmpty()) {
                val adapter = a.adapter
                adapter.storeList = resultData[0] as List<MultiStoreDto>
                adapter.notifyDataSetChanged()
            }
        }
    }
}
