/*
 * A WebViewClient whose three overrides only delegate to the base class, so URL loading, page
 * start and page finish keep default WebView behaviour.
 */
package app.callbacks

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
    }
}
