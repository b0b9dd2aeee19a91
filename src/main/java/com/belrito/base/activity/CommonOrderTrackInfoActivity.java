/*
 * Shows the tracking page from the intent in a web view with JavaScript on, under a close button
 * made by the base class's button helper.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.R;

import app.callbacks.ActionClickListener4;

/**
 * Shows the carrier's tracking page of the "trackingUrl" extra; its close button is
 * ActionClickListener4's branch that finishes it (kind 2).
 */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link taps inside this web view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentBelow(button(this, R.string.screen_button_close, new ActionClickListener4(this, 2)), webView);
        String trackingUrl = getIntent().getStringExtra("trackingUrl");
        // A null or empty URL leaves the web view blank.
        if (!TextUtils.isEmpty(trackingUrl)) {
            webView.loadUrl(trackingUrl);
        }
    }
}
