/*
 * Runs one of two deferred actions chosen by the action code, reading its three untyped arguments
 * as whatever that action needs. Code 0 dismisses an alert and swaps the store list in the
 * activity's recycler view while keeping the chosen store. Any other code reads the arguments as a
 * handle, a product and a context, and opens the system share chooser with a plain-text intent;
 * any exception on that path is swallowed.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.model.ProductItem
import com.belrito.R.string as StringRes2
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.adapter.CommonMultiStoreListAdapter
import java.util.Objects

class ActionRunnable3(val primary: Any?, val secondary: Any?, val tertiary: Any?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> run {
                val activity = primary as CommonChooseLanguageAndCurrencyActivity
                val alert = secondary as AlertDialog
                val listEntry = tertiary as Array<Any?>
                Objects.requireNonNull(activity)
                alert.dismiss()
                // An existing selection is kept, and only when the activity has none is the
                // adapter's current pick copied in, so it can be restored after the list is
                // replaced below.
                if (activity.selectedStore == null) {
                    activity.selectedStore = (activity.storeRecyclerView.adapter as CommonMultiStoreListAdapter).selectedStore
                }
                val listAdapter = activity.storeRecyclerView.adapter as CommonMultiStoreListAdapter
                // The first element of the array holds the new store list; it is set and redrawn
                // before selectedStore is reassigned, so the restored selection is applied against
                // the new rows.
                listAdapter.storeList = listEntry[0] as List<Nothing>
                listAdapter.notifyDataSetChanged()
                val selectionAdapter = activity.storeRecyclerView.adapter as CommonMultiStoreListAdapter
                selectionAdapter.selectedStore = activity.selectedStore
                selectionAdapter.notifyDataSetChanged()
            }
            else -> run {
                val handle = primary as String?
                val product = secondary as ProductItem?
                val activity = tertiary as Context?
                try {
                    var productItemHandle = handle
                    // A null handle becomes an empty string so the text extra put below is never
                    // null.
                    if (productItemHandle == null) {
                        productItemHandle = ""
                    }
                    var sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    if (product!!.getSafeName() != null) {
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, productItemHandle)
                    }
                    sharingIntent.type = "text/plain"
                    activity!!.startActivity(Intent.createChooser(sharingIntent, BelritoApplication.instance.resources.getString(StringRes2.preview_button_title_tap_to_share)))
                } catch (ex: Exception) {
                }
            }
        }
    }
}
