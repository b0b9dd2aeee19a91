/*
 * Applies a finished background result to the screen, with taskType choosing which of three jobs
 * run() does. Type 0 fills and fades in the address list of a CommonChooseAdressActivity. Type 1
 * loads an HTML fragment into a WebView. Any other value starts a preview session from a
 * PreviewAuthResponseDto. target and argument are untyped and cast inside each branch, so the
 * caller must pair taskType with matching objects or the cast throws ClassCastException.
 */
package app.callbacks

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.ScanActivity
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import io.realm.Realm
import io.swagger.client.model.PreviewAuthResponseDto
import app.analytics.AppUtils as CommonUtils
import app.analytics.UserSession

/**
 * run() only sets view properties and starts screens, so it has to execute on the main thread that
 * owns those views.
 */
class ChooseAddressTask(
    val target: Any,
    val argument: Any,
    val taskType: Int,
) : Runnable {
    // 0: shows the address list, 1: loads HTML into a web view, otherwise: applies a preview login result
    override fun run() {
        when (taskType) {
            0 -> {
                val activity = target as CommonChooseAdressActivity
                // Only the first element is read, and it must be the ArrayList that backs the
                // address adapter.
                val results = argument as Array<Any?>
                // The select button is enabled and the progress layout hidden before the list is
                // attached, so loading is shown as finished when the list appears.
                activity.selectButton.isEnabled = true
                activity.progressLayout.visibility = View.GONE
                activity.recyclerView.layoutManager = LinearLayoutManager(activity)
                activity.recyclerView.adapter = activity.AddressAdapter(results[0] as ArrayList<*>)
                // The fade-in plays on addressLayout, and AddressListShownListener receives the
                // animation callbacks for any work that follows the list becoming visible.
                val composer = YoYo.with(Techniques.FadeIn)
                val listener = AddressListShownListener(activity)
                composer.withListener(listener)
                composer.playOn(activity.addressLayout)
                return
            }
            1 -> {
                val webView = target as WebView
                val results = argument as Array<Any?>
                // Prefixing https to the domain from the stored option set makes relative links
                // and resources in the HTML resolve against that domain.
                val baseUrl = "https://" + UserSession.findOptionSet(Realm.getDefaultInstance()).domain
                val content = results[0] as String
                webView.loadDataWithBaseURL(baseUrl, CommonUtils.buildHtmlContent(content), "text/html", "utf-8", null)
                return
            }
            else -> {
                val callback = target as ScanActivity.PreviewAuthCallback
                val response = argument as PreviewAuthResponseDto
                callback.`this$0`.progressLayout.visibility = View.GONE
                BelritoApplication.instance.previewMode = response.previewMode
                // All steps from the preload to openPreview share one try block, so an exception
                // in any of them skips the rest without a report, while the hidden progress layout
                // and the preview mode flag set above stay applied.
                try {
                    if (callback.`this$0`.getLoaderContext() != null) {
                        // Int.MIN_VALUE for both sizes is Glide's original-size marker, so the
                        // image is cached at full size ahead of the preview; this is skipped when
                        // there is no loader context.
                        Glide.with(callback.`this$0`.getLoaderContext())
                            .load(response.imageUrl)
                            .preload(Int.MIN_VALUE, Int.MIN_VALUE)
                    }
                    val accessToken = response.accessToken
                    val preferences = BelritoApplication.instance.sharedPreferences
                    // The comparison ignores case and uses an empty string when no
                    // previewAccessToken is stored. A stored "abc" with a new "ABC" keeps the
                    // saved store choice, while a new "xyz" removes it; commit() writes the
                    // removal synchronously.
                    if (!accessToken!!.equals(preferences.getString("previewAccessToken", ""), ignoreCase = true)) {
                        BelritoApplication.instance.sharedPreferences.edit().remove("multiStoreSelectedStore").commit()
                    }
                    callback.`this$0`.previewId = response.previewId
                    // The session is saved before openPreview is called, so the stored values are
                    // in place by the time the preview starts.
                    ScanActivity.savePreviewSession(
                        callback.`this$0`,
                        response.accessToken,
                        response.appId,
                        response.appKey,
                        response.imageUrl,
                        response.previewId
                    )
                    ScanActivity.openPreview(callback.`this$0`, response.appId, response.appKey)
                } catch (e: Exception) {
                }
                return
            }
        }
    }
}
