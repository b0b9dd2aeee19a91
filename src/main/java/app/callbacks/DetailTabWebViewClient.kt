/*
 * Intercepts link taps in the description web view of a product detail tab. When native navigation
 * is enabled in the stored config, the URL is matched in a fixed order: cart add, products,
 * collections, blogs, login, register, cart, then anything else. Each of these branches consumes
 * the URL, routing it to a native screen or fetching the product or collection by handle when the
 * local Realm store lacks it. When native navigation is disabled, the source value decides whether
 * the WebView loads the link itself or the activity opens it.
 */
package app.callbacks

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.shopify.AppSession
import api.CollectionService
import app.callback2.CheckoutCallback as CollectionCallback
import app.callback2.ActionCallback as ProductCallback
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonSignUpActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import io.realm.Realm
import app.analytics.AppUtils as CommonUtils
import app.analytics.UserSession

/**
 * The source value "url" makes the WebView load links in place when native navigation is off.
 */
class DetailTabWebViewClient(private val activity: DetailTabDescriptionActivity, private val source: String) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (UserSession.findConfig(Realm.getDefaultInstance()).isNativeNavigationEnabled) {
            // Add-to-cart requests from the page are swallowed
            if (request!!.url.toString().contains("/cart/add")) {
                true
            } else if (CommonUtils.hasPathSegment(request.url, "products")) {
                // The handle is the last path segment, so ".../products/blue-shirt" gives
                // "blue-shirt"; when the handle is empty, nothing opens but the URL is still
                // consumed.
                val handle = request.url.lastPathSegment
                if (!TextUtils.isEmpty(handle)) {
                    val product = UserSession.findItemByHandle(Realm.getDefaultInstance(), handle)
                    // A product missing locally is fetched by handle, with the loading view shown
                    // first; the callback receives the activity and the handle.
                    if (product == null) {
                        activity.loadingView().visibility = View.VISIBLE
                        AppSession.loadProductsByHandle(handle, ProductCallback(activity, handle, 1))
                    } else {
                        activity.openProduct(product)
                    }
                }
                true
            } else if (CommonUtils.hasPathSegment(request.url, "collections")) {
                val handle = request.url.lastPathSegment
                if (!TextUtils.isEmpty(handle)) {
                    val catalogItem = UserSession.findCategoryByHandle(Realm.getDefaultInstance(), handle)
                    if (catalogItem == null) {
                        activity.loadingView().visibility = View.VISIBLE
                        CollectionService.loadCollectionByHandle(handle, CollectionCallback(activity, handle))
                    } else {
                        // A collection found locally opens the category screen straight away with
                        // its stored category id.
                        val categoryId = catalogItem.categoryID
                        val intent = Intent(activity, CommonCategoryActivity::class.java)
                        intent.putExtra("categoryId", categoryId)
                        activity.startActivity(intent)
                    }
                }
                true
            } else if (request.url.toString().contains("/blogs")) {
                CommonUtils.openBlogLink(request.url, activity, false)
                true
            } else if (request.url.toString().contains("/account/login")) {
                // Login and register both pass "from" = "loyalty", and their distinct request
                // codes 600 and 500 let the activity tell the two results apart.
                val intentt = Intent(activity.getmContext(), CommonLoginActivity::class.java)
                intentt.putExtra("from", "loyalty")
                activity.startActivityForResult(intentt, 600)
                true
            } else if (request.url.toString().contains("/account/register")) {
                val intentt = Intent(activity.getmContext(), CommonSignUpActivity::class.java)
                intentt.putExtra("from", "loyalty")
                activity.startActivityForResult(intentt, 500)
                true
            } else if (request.url.toString().contains("/cart")) {
                androidx.appcompat.view.a_2.b(activity.getmContext(), CommonUtils.getActivityClass("basket", false))
                true
            } else {
                // Any URL that matches nothing above goes to openUrl and is consumed, so the
                // WebView never loads it itself.
                activity.openUrl(request.url)
                true
            }
        } else {
            // Returning false lets the WebView load the link in place; for any other source the
            // link goes to openUrl instead.
            if ("url" == source) {
                false
            } else {
                activity.openUrl(request!!.url)
                true
            }
        }
    }

}
