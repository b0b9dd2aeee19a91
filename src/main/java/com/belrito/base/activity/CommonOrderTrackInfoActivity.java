package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setText(R.string.screen_button_close);
        close.setOnClickListener(new ActionClickListener4(this, 2));
        root.addView(close);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String trackingUrl = getIntent().getStringExtra("trackingUrl");
        if (!TextUtils.isEmpty(trackingUrl)) {
            webView.loadUrl(trackingUrl);
        }
    }
}
