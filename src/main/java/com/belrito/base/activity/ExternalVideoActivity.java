/*
 * Plays an externally hosted video by loading its address in a web view that fills the screen
 * under a back button. The web view is destroyed when the screen goes away.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.R;

import app.callbacks.ShareClickListener2;

/**
 * Plays a video that is hosted outside the shop (the "url" extra, the video's embed address) in
 * its host's own player, in a web view on the whole screen below its back button
 * (ShareClickListener2's back branch, kind 2).
 */
public class ExternalVideoActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the player start without a tap; by default WebView requires a user gesture for
        // media playback.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentBelow(button(this, R.string.screen_button_back, new ShareClickListener2(this, 2)), webView);
        String url = getIntent().getStringExtra("url");
        // With no "url" extra nothing loads and the screen stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view before super releases its player and resources; the web view
        // must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
