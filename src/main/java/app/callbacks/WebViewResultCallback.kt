/*
 * Receives the outcome of a request tied to a web view. Success posts a ChooseAddressTask with the
 * returned params and code 1 to the main looper. Failure loads the content, wrapped by
 * AppUtils.buildHtmlContent, as HTML whose https base URL uses the stored option set's domain.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.analytics.AppUtils
import app.analytics.UserSession
import app.shopify.ResultCallback
import io.realm.Realm

class WebViewResultCallback(val webView: WebView, val content: String) : ResultCallback {
    override fun onResult(result: Boolean, vararg params: Any?) {
        if (result) {
            Handler(Looper.getMainLooper()).post(ChooseAddressTask(webView, params, 1))
        } else {
            val mRealm = Realm.getDefaultInstance()
            val message = UserSession.findOptionSet(mRealm)

            webView!!.loadDataWithBaseURL("https://" + message.getDomain(), AppUtils.buildHtmlContent(content), "text/html", "utf-8", null)
        }
    }
}
