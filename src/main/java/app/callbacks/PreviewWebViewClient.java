/*
 * WebViewClient for the preview screen. It shows the activity's progress bar when a page starts,
 * reports the final URL to the page's JavaScript bridge when it finishes, and sends product, order
 * and discount links to the app instead of the WebView.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonPreviewWebViewActivity;

import app.analytics.AppUtils;
import app.api.ViewUtils;

public class PreviewWebViewClient extends android.webkit.WebViewClient {
    public final CommonPreviewWebViewActivity activity;

    public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(android.webkit.WebView webView, String str) {
        // Calls window.android.onUrlChange with the current location, which works only if an
        // object named android has been exposed to the page; this class never hides the progress
        // bar.
        webView.loadUrl("javascript:window.android.onUrlChange(window.location.href);");
    }

    @Override
    public void onPageStarted(android.webkit.WebView webView, String str, android.graphics.Bitmap bitmap) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
        // Product, order and discount links are opened by the app itself
        if (ViewUtils.urlContains(webResourceRequest, "product") || ViewUtils.urlContains(webResourceRequest, "order") || ViewUtils.urlContains(webResourceRequest, "discount")) {
            AppUtils.openUrl(this.activity, webResourceRequest.getUrl()
                    .toString());
            // Returning true tells the WebView not to load the URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
