/*
 * Handles five unrelated clicks, with actionType choosing both the branch and the cast of target.
 * The branches apply the typed code in the basket, click the saved pick-up option inside the
 * checkout page, reset the search filters, rewind the video, or open the search filter for a
 * collection. A target of the wrong type for its actionType throws ClassCastException on click.
 */
package app.callbacks

import android.view.View
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonPickUpActivity
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.fragment.AllCollectionType2SubFragment
import app.analytics.AppUtils as CommonUtils
import app.analytics.UserSession
import app.analytics.ContentTypeHolder
import com.belrito.R.string as StringRes2
import java.util.ArrayList

class MultiActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as CommonBasketActivity
                // The keyboard is hidden before any branching, so it closes even when the code is
                // not applied.
                CommonUtils.hideKeyboard(activity)
                // The code is applied when the code field is hidden, or when it is shown and not
                // empty. A visible empty field goes to ActivityActionRunnable mode 0 instead. With
                // the field hidden, its current text, possibly empty, is still sent.
                if (("" != activity.codeInput.text.toString() && activity.codeLayout.visibility == View.VISIBLE) || activity.codeLayout.visibility != View.VISIBLE) {
                    val arrayList = ArrayList<String>()
                    arrayList.add(activity.codeInput.text.toString())
                    activity.applyCodes(arrayList, false)
                } else {
                    activity.runOnUiThread(ActivityActionRunnable(activity, 0))
                }
            }
            1 -> {
                val activity = target as CommonPickUpActivity
                // Selects the saved pick-up location in the checkout web page
                var pickupHandle: String = CommonUtils.getPickUpHandle()
                // Each % and each . gets a leading backslash before the handle is spliced into the
                // selector; for example, store.1 becomes store\.1.
                pickupHandle = pickupHandle.replace("%", "\\%")
                pickupHandle = pickupHandle.replace(".", "\\.")
                // The script looks up the input named checkout[pick_up_in_store][handle] whose
                // value equals the handle and clicks it; PickUpUploadCallback receives the
                // evaluation result.
                activity.l.evaluateJavascript(
                    "(function() { " +
                            "document.querySelector('" + "input[name=\"checkout[pick_up_in_store][handle]\"][value=\"" + pickupHandle + "\"]" + "').click()" + "})()",
                    PickUpUploadCallback(activity)
                )
            }
            2 -> {
                val activity = target as IntegrationSearchFilterActivity
                // categoryId is read again from the launching intent; getStringExtra yields null
                // when that extra is absent.
                activity.categoryId = activity.intent.getStringExtra("categoryId")
                activity.filterQuery = null
                activity.filterTitleView.text = activity.getString(StringRes2.search_filter_text_filter)
                activity.selectionView.text = ""
                activity.detailView.text = ""
                activity.sortOption = null
                activity.searchView.setQuery("", false)
                // setQuery with false does not submit the query, so this reloadResults call is the
                // only reload, and it runs after all filter and sort state is cleared.
                activity.reloadResults()
            }
            3 -> {
                val activity = target as VideoFullscreenActivity
                // Rewinds the video by ten seconds
                activity.getPlayer().seekTo(activity.getPlayer().currentPosition - 10000)
            }
            else -> {
                val fragment = target as AllCollectionType2SubFragment
                var defaultLanguageSlug: String? = null
                // A null collectionId, or an id with no category, leaves defaultLanguageSlug null;
                // otherwise it receives the category's name.
                if (fragment.collectionId != null && UserSession.getCategoryById(fragment.collectionId) !== null) {
                    defaultLanguageSlug = UserSession.getCategoryById(fragment.collectionId)!!.getName()
                }
                // Opens the filter in TYPE1 with the category name and the PRODUCT item type; the
                // remaining arguments are null.
                CommonUtils.openSearchFilter(
                    fragment.getHostActivity(),
                    "TYPE1",
                    null,
                    defaultLanguageSlug,
                    null,
                    null,
                    ContentTypeHolder.ItemType.PRODUCT.toString()
                )
            }
        }


    }
}
