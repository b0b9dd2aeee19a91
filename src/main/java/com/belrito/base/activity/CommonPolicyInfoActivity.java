/*
 * Shows the page of the "url" extra in a web view. The "title" extra is the screen title, and a
 * back button wired to ActivityClickListener kind 2 sits above the page.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrito.R;

import app.callbacks.ActivityClickListener;

/**
 * One of the shop's policies (privacy, refund, shipping, terms) on its own screen: a stored policy
 * (Policy2) given as its "title" and the "url" of its page, which shows in a web view.
 */
public class CommonPolicyInfoActivity extends BelritoBaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.blog_article_back);
        back.setOnClickListener(new ActivityClickListener(this, 2));
        root.addView(back);
        webView = new WebView(this);
        // A plain WebViewClient keeps navigation inside this view rather than opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the web view fill the space below the button.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // Without a URL the web view stays empty.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
