/*
 * Shows a preview page in a JavaScript-enabled web view, with a header of controls above it. The
 * "from" extra picks the page, which loads from the "url" extra or, when that is missing, from
 * ScanActivity.pageUrl(from). The activity itself is exposed to the page as "android", so the page
 * can call onUrlChange, which records currentUrl and hides the centred progress bar. The system
 * back key walks back through the web view's history before leaving the screen.
 */
package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belrito.R;

import app.callbacks.ActionClickListener3;
import app.callbacks.CheckoutClickListener;
import app.callbacks.PreviewWebViewClient;

/**
 * A page of the preview app in a web view: the page named by the "from" extra ("your_profile",
 * "push_notification", "create_push_notification"), at the address of the "url" extra, else at
 * the page's own address (ScanActivity.pageUrl). The page reports each address it reaches through
 * the "android" script interface. Its back button is CheckoutClickListener kind 2; the push
 * notifications page has a button that opens the page creating one (ActionClickListener3 kind 1).
 */
public class CommonPreviewWebViewActivity extends BelritoBaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    /** The page this screen shows, from the "from" extra. */
    public String from;
    /** The address the page reported last. */
    public String currentUrl;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // from may be null. The comparisons below put the constant first, so a null never throws.
        from = getIntent().getStringExtra("from");
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods annotated with @JavascriptInterface, here onUrlChange, can be called by the
        // page through the "android" object.
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new PreviewWebViewClient(this));
        root.addView(webView);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout header = new LinearLayout(this);
        // Weight 1 with width 0 lets the back button take the header's free width, next to any
        // second button.
        header.addView(button(this, R.string.screen_button_back, new CheckoutClickListener(this, 2)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The create button is added only for the push notifications page.
        if ("push_notification".equals(from)) {
            header.addView(button(this, R.string.preview_create_push_notification, new ActionClickListener3(this, 1)));
        }
        setContentBelow(header, root);
        String url = getIntent().getStringExtra("url");
        // An explicit URL always wins. Example: from "your_profile" with no "url" extra loads
        // ScanActivity.pageUrl("your_profile"). With neither extra, nothing loads.
        if (url == null && from != null) {
            url = ScanActivity.pageUrl(from);
        }
        // The null check also covers pageUrl returning null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Called by the page once it is shown: keeps its address and hides the progress. */
    @JavascriptInterface
    public void onUrlChange(String url) {
        // Script interface calls arrive on a thread other than the UI thread. The field is set
        // there directly, while the view change is posted with runOnUiThread.
        currentUrl = url;
        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the web view, and only then leaves the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
