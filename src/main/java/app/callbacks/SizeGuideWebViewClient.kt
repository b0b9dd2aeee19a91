/*
 * Drives the size guide web view: a dialog is shown when each page starts loading and dismissed
 * when it finishes. With native navigation enabled in the stored config, page starts for login,
 * register, cart, and product or collection URLs not yet in activity.visitedUrls are redirected to
 * native screens instead of loading. Link taps are screened the same way, and they also swallow
 * add-to-cart URLs and route blog links. Unmatched URLs, or any URL when native navigation is
 * disabled, fall back to default WebViewClient handling.
 */
package app.callbacks

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belrito.base.activity.SizeGuideActivity
import com.belrito.base.view.ObservableWebView
import app.api.ViewUtils
import io.realm.Realm
import app.analytics.AppUtils as CommonUtils
import app.analytics.AppUtils as NavigationHelper
import app.analytics.UserSession

open class SizeGuideWebViewClient(private val activity: SizeGuideActivity, private val dialog: AlertDialog, private val webView: ObservableWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Every page start shows the dialog and every finish dismisses it, so they pair up on each
        // load.
        dialog.dismiss()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The dialog is shown even when a branch below redirects natively and returns early.
        dialog.show()
        if (UserSession.findConfig(Realm.getDefaultInstance()).nativeNavigationEnabled!!) {
            // Login and register close the size guide after opening the native screen; the cart
            // branch leaves it open.
            if (url!!.contains("/account/login")) {
                NavigationHelper.openLogin(activity)
                activity.finish()
                return
            }
            if (url.contains("/account/register")) {
                NavigationHelper.openRegister(activity)
                activity.finish()
                return
            }
            if (url.contains("/cart")) {
                androidx.appcompat.view.a_2.b(activity.getActivityContext(), CommonUtils.getActivityClass("basket", false))
                return
            }
            // A product URL already recorded in visitedUrls is not redirected and falls through to
            // the normal load; openProduct receives both the list and the web view.
            if (CommonUtils.hasPathSegment(Uri.parse(url), "products") && !activity.visitedUrls.contains(url)) {
                val handle = Uri.parse(url).lastPathSegment
                NavigationHelper.openProduct(activity, handle, url, activity.visitedUrls, webView, false)
                return
            }
            if (CommonUtils.hasPathSegment(Uri.parse(url), "collections") && !activity.visitedUrls.contains(url)) {
                val handle = Uri.parse(url).lastPathSegment
                NavigationHelper.openCollection(activity, handle, url, activity.visitedUrls, webView, false)
                return
            }
        }
        // The base callback is reached only when no native redirect returned early.
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (UserSession.findConfig(Realm.getDefaultInstance()).nativeNavigationEnabled!!) {
            // Add-to-cart is tested first, so the broader "/cart" test further down never sees add
            // URLs.
            if (ViewUtils.urlContains(request!!, "/cart/add")) {
                true
            } else if (CommonUtils.hasPathSegment(request.url, "products") && !androidx.constraintlayout.core.a_2.d(request, activity.visitedUrls)) {
                NavigationHelper.openProduct(activity, request.url.lastPathSegment, request.url.toString(), activity.visitedUrls, webView, false)
                true
            } else if (CommonUtils.hasPathSegment(request.url, "collections") && !androidx.constraintlayout.core.a_2.d(request, activity.visitedUrls)) {
                val handle = request.url.lastPathSegment
                NavigationHelper.openCollection(activity, handle, request.url.toString(), activity.visitedUrls, webView, false)
                true
            } else if (ViewUtils.urlContains(request, "/account/login")) {
                NavigationHelper.openLogin(activity)
                true
            } else if (ViewUtils.urlContains(request, "/account/register")) {
                NavigationHelper.openRegister(activity)
                true
            } else if (ViewUtils.urlContains(request, "/cart")) {
                androidx.appcompat.view.a_2.b(activity.getActivityContext(), CommonUtils.getActivityClass("basket", false))
                true
            } else if (ViewUtils.urlContains(request, "/blogs")) {
                CommonUtils.openBlogLink(request.url, activity, false)
                true
            } else {
                // Unmatched URLs keep the default WebViewClient decision.
                super.shouldOverrideUrlLoading(view, request)
            }
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
