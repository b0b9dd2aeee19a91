/*
 * Routes links clicked in a CommonShowcaseUrlActivity web view either out to other apps or to
 * native screens instead of web pages. shouldOverrideUrlLoading handles link clicks: non-network
 * URLs and Play Store or Google Maps links go to an external VIEW intent. When the stored config
 * enables native navigation or the activity sets handleStoreLinks, cart, product, collection,
 * login, register and blog paths open native screens. onPageStarted repeats that routing for loads
 * that never pass through the override, such as loadUrl calls. Otherwise it updates the back and
 * forward button tints and shows the progress bar, which onPageFinished hides again.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.core.a_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belrito.base.activity.CommonShowcaseUrlActivity
import io.realm.Realm
import app.api.ViewUtils as RequestUrls
import com.belrito.R.color as ColorRes
import app.analytics.AppUtils as CommonUtils
import app.analytics.AppUtils as NavigationHelper
import app.analytics.UserSession

open class CommonShowcaseWebViewClient(
	val activity: CommonShowcaseUrlActivity,
) : WebViewClient() {
	override fun onPageCommitVisible(webView: WebView, str: String) {
		super.onPageCommitVisible(webView, str)
	}

	override fun shouldOverrideUrlLoading(
		view: WebView,
		request: WebResourceRequest,
	): Boolean {
		if (URLUtil.isNetworkUrl(request.url.toString()) && !request.url.toString()
				.startsWith("https://play.google.com/") && !request.url.toString()
				.startsWith("https://maps.app.goo") && !request.url.toString()
				.startsWith("https://goo.gl/maps") &&
			!request.url.toString().startsWith(
				"https://maps.google.com"
			)
		) {
			// Without either flag no link is intercepted, and every network URL falls through to
			// super below.
			if (UserSession.findConfig(Realm.getDefaultInstance())!!.isNativeNavigationEnabled ||
				activity.handleStoreLinks
			) {
				// This is tested ahead of the "/cart" branch, so an add-to-cart request is
				// cancelled here by returning true and never reaches the basket check.
				if (RequestUrls.urlContains(
						request,
						"/cart/add"
					)
				) {
					return true
				} else if (CommonUtils.hasPathSegment(
						request.url, "products"
					) && !a_2.d(request, activity.openedUrls)
				) {
					NavigationHelper.openProduct(
						activity,
						request.url.lastPathSegment,
						request.url.toString(),
						activity.openedUrls,
						activity.webView,
						false
					)
					return true
				} else if (CommonUtils.hasPathSegment(
						request.url, "collections"
					) && !a_2.d(request, activity.openedUrls)
				) {
					NavigationHelper.openCollection(
						activity,
						request.url.lastPathSegment,
						request.url.toString(),
						activity.openedUrls,
						activity.webView,
						false
					)
					return true
				} else if (RequestUrls.urlContains(
						request,
						"/account/login"
					)
				) {
					NavigationHelper.startLoginActivity(
						activity
					)
					return true
				} else if (RequestUrls.urlContains(
						request,
						"/account/register"
					)
				) {
					NavigationHelper.startSignupActivity(
						activity
					)
					return true
				} else if (RequestUrls.urlContains(
						request,
						"/cart"
					)
				) {
					// The basket screen's class is resolved at runtime by getActivityClass rather
					// than named directly.
					val basketActivity = CommonUtils.getActivityClass("basket", false)
					activity.startActivity(Intent(activity, basketActivity))
					return true
				} else if (RequestUrls.urlContains(
						request,
						"/blogs"
					)
				) {
					CommonUtils.openBlogLink(
						request.url,
						activity,
						false
					)
					return true
				}
			}
			// Network URLs that match no route reach the default WebViewClient behaviour, which
			// returns false and lets the WebView load the page itself.
			return super.shouldOverrideUrlLoading(view, request)
		} else {
			// If no app can handle the intent, the exception is swallowed and true is still
			// returned, so the web view never loads that URL.
			try {
				val intent = Intent("android.intent.action.VIEW")
				intent.setData(request.url)
				activity.startActivity(intent)
			} catch (unused: Exception) {
			}
			return true
		}
	}

	override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
		// one store's page needs camera access
		if (UserSession.findConfig(Realm.getDefaultInstance())!!.appId.equals(
				"STORE_ID_PLACEHOLDER"
			) && str.contains(
				"create-your-lip-product"
			) && activity.checkSelfPermission(
				"android.permission.CAMERA"
			) != 0
		) {
			// checkSelfPermission returns 0 (PERMISSION_GRANTED) once access is granted, so the
			// request is made only while the camera is not yet allowed. The answer arrives in the
			// activity's permission callback under request code 100.
			ActivityCompat.requestPermissions(
				activity,
				arrayOf("android.permission.CAMERA"),
				100
			)
		}
		// Unlike the override, login, register and cart here also finish this activity. Every
		// matched route returns before super, so the button tints and the progress bar are not
		// updated for those URLs.
		if (UserSession.findConfig(Realm.getDefaultInstance())!!.isNativeNavigationEnabled ||
			activity.handleStoreLinks
		) {
			if (str.contains("/account/login")) {
				NavigationHelper.startLoginActivity(activity)
				activity.finish()
				return
			} else if (str.contains("/account/register")) {
				NavigationHelper.startSignupActivity(activity)
				activity.finish()
				return
			} else if (str.contains("/cart")) {
				val basketActivity = CommonUtils.getActivityClass("basket", false)
				activity.startActivity(Intent(activity, basketActivity))
				activity.finish()
				return
			} else if (CommonUtils.hasPathSegment(
					Uri.parse(str), "products"
				) && !activity.openedUrls.contains(str)
			) {
				NavigationHelper.openProduct(
					activity,
					Uri.parse(str).lastPathSegment,
					str,
					activity.openedUrls,
					activity.webView,
					true
				)
				return
			} else if (CommonUtils.hasPathSegment(
					Uri.parse(str), "collections"
				) && !activity.openedUrls.contains(str)
			) {
				NavigationHelper.openCollection(
					activity,
					Uri.parse(str).lastPathSegment,
					str,
					activity.openedUrls,
					activity.webView,
					true
				)
				return
			} else if (str.contains("/blogs")) {
				CommonUtils.openBlogLink(
					Uri.parse(str),
					activity,
					true
				)
				return
			}
		}
		super.onPageStarted(webView, str, bitmap)
		// Each arrow gets color_26 when that direction is possible and base_selected when it is
		// not. onNavigationChanged runs once per available direction, so it runs twice when both
		// are possible.
		if (activity.webView.canGoBack()) {
			activity.onNavigationChanged()
			activity.backButton.setColorFilter(
				ContextCompat.getColor(
					activity, ColorRes.color_26
				), PorterDuff.Mode.SRC_IN
			)
		} else {
			activity.backButton.setColorFilter(
				ContextCompat.getColor(
					activity,
					ColorRes.base_selected
				), PorterDuff.Mode.SRC_IN
			)
		}
		if (activity.webView.canGoForward()) {
			activity.onNavigationChanged()
			activity.forwardButton.setColorFilter(
				ContextCompat.getColor(
					activity, ColorRes.color_26
				), PorterDuff.Mode.SRC_IN
			)
		} else {
			activity.forwardButton.setColorFilter(
				ContextCompat.getColor(
					activity,
					ColorRes.base_selected
				), PorterDuff.Mode.SRC_IN
			)
		}
		// The progress bar is shown here and hidden in onPageFinished; routed URLs return above
		// and never show it.
		activity.progressBar.visibility = View.VISIBLE
	}

	override fun onLoadResource(webView: WebView, str: String) {
		super.onLoadResource(webView, str)
	}

	override fun shouldInterceptRequest(
		view: WebView,
		webResourceRequest: WebResourceRequest,
	): WebResourceResponse? {
		return super.shouldInterceptRequest(view, webResourceRequest)
	}

	override fun onPageFinished(webView: WebView, str: String) {
		super.onPageFinished(webView, str)
		activity.progressBar.visibility = View.GONE
	}
}
