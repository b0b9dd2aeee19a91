/*
 * Forwards a store-list result to the list activity. The update task runs through runOnUiThread
 * because it changes the list adapter.
 */
package app.callbacks

import app.shopify.ResultCallback
import com.belrito.base.activity.CommonMultiStoreListActivity

class MultiStoreCallback(
    private val activity: CommonMultiStoreListActivity
) : ResultCallback {

    override fun onResult(success: Boolean, args: Array<Any?>?) {
        activity.runOnUiThread(ResultUpdateTask(success, args, activity))
    }
}
