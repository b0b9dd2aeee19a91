/*
 * Hosts a checkout page in a web view with two controls below it. The page comes from the "url"
 * extra and is watched by PickUpWebViewClient. The pick-up control and the continue control hand
 * this screen to MultiActionClickListener kind 1 and ActivityClickListener2 kind 2. Those
 * listeners act on the page through the web view, held in both webView and l.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.R;

import app.callbacks.ActivityClickListener2;
import app.callbacks.MultiActionClickListener;
import app.callbacks.PickUpWebViewClient;

/**
 * The pick-up step of the checkout, opened from the address step's pick-up tab: the checkout page
 * of the "url" extra in a web view; the pick-up location chosen on the address step is selected on
 * the page (MultiActionClickListener kind 1) and the page's continue button pressed
 * (ActivityClickListener2 kind 2).
 */
public class CommonPickUpActivity extends BelritoBaseActivity {

    public WebView webView;
    /** The same web view, as MultiActionClickListener names it. */
    public WebView l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Both fields must hold the same instance, because code may reach the web view through
        // either one.
        webView = l = new WebView(this);
        webView.setWebViewClient(new PickUpWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on for the page, in addition to JavaScript.
        webView.getSettings().setDomStorageEnabled(true);
        // Height 0 with weight 1 lets the web view take all space left after the two controls.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView pickUp = new TextView(this);
        pickUp.setText(R.string.checkout_section_pickup);
        pickUp.setOnClickListener(new MultiActionClickListener(this, 1));
        root.addView(pickUp);
        TextView next = new TextView(this);
        next.setText(R.string.button_title_continue);
        next.setOnClickListener(new ActivityClickListener2(this, 2));
        root.addView(next);
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // A null or empty URL leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
