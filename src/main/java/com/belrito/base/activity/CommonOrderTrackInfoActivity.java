package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the carrier's tracking page of the "trackingUrl" extra. */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String trackingUrl = getIntent().getStringExtra("trackingUrl");
        if (!TextUtils.isEmpty(trackingUrl)) {
            webView.loadUrl(trackingUrl);
        }
    }
}
