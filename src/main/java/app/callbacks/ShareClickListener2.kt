/*
 * Handles clicks for several screens chosen by the action code, casting the owner to the type that
 * code expects. Code 0 parses the article's S() value as a URI and starts an ACTION_VIEW intent.
 * Codes 1 and 3 share the web view's current URL through the system chooser, code 2 goes back from
 * the video screen, code 4 clears the selected filters, and any other code dismisses the dialog.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AppDialogs
import com.belrito.base.activity.BlogArticleDetailActivity
import com.belrito.base.activity.CommonShowcaseUrlActivity
import com.belrito.base.activity.ExternalVideoActivity
import com.belrito.base.fragment.CommonPageFragment
import com.belrito.base.fragment.filters.FilterListTypeFragment
import java.util.Objects

class ShareClickListener2(val owner: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> run {
                val it = owner as BlogArticleDetailActivity
                val url = Uri.parse(it!!.article.S())
                it.startActivity(Intent(Intent.ACTION_VIEW, url))
            }
            1 -> run {
                val it = owner as CommonShowcaseUrlActivity
                Objects.requireNonNull(it)
                // Only this share path is wrapped in a try, so a failure here is swallowed, while
                // the matching fragment path under code 3 lets it propagate.
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    val bodyText = it.webView.url
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "subject here")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
                    it.startActivity(Intent.createChooser(sendIntent, "Sharing Options"))
                } catch (e: Exception) {
                }
            }
            2 -> (owner as ExternalVideoActivity).onBackPressed()
            3 -> run {
                val it = owner as CommonPageFragment
                Objects.requireNonNull(it)
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                val bodyText = it.webView.url
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "subject here")
                sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
                it.startActivity(Intent.createChooser(sendIntent, "Sharing Options"))
            }
            4 -> run {
                var it = owner as FilterListTypeFragment
                // Clearing the set alone would leave rows drawn with the old selection, so the
                // adapter is refreshed to redraw them against the empty set.
                it!!.selectedFilters.clear()
                it.recyclerView.adapter!!.notifyDataSetChanged()
            }
            else -> (owner as AppDialogs).dialogBuilder.dialog.dismiss()
        }
    }
}
