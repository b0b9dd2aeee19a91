/*
 * Builds a simple in-app browser in code: a button bar above a web view that fills the rest of the
 * screen. The web view loads the "url" extra when it is not empty. The back and forward buttons
 * are held in fields so that onNavigationChanged can enable them from the web view's history. A
 * progress bar sits hidden in the bar. Every button delegates to a listener object that gets this
 * activity and a kind number selecting its action.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra in a web view, under a bar of buttons: back and forward in the
 * page's history, close (NavigationClickListener3 kind 1; FilterClickListener's kind 0 is the same
 * back press and is not made), share its address (ShareClickListener2 kind 1) and open it in the
 * browser (ClickActionListener2 kind 2).
 */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {

    /** A static of the screen kept by the shrinker; FilterClickListener reads it. */
    public static int A;

    public WebView webView;
    /** The overlay animation shown while the page opens, and whether it is still playing. */
    public android.view.View animationView;
    public boolean isAnimating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this web view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Scripts are off by default in WebView; they are turned on so pages that rely on them
        // work.
        webView.getSettings().setJavaScriptEnabled(true);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.LinearLayout bar = new android.widget.LinearLayout(this);
        // Assigned here, while onNavigationChanged still checks for null in case it is called
        // before the buttons exist.
        backButton = new android.widget.ImageView(this);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setOnClickListener(new app.callbacks.NavigationClickListener4(this, 1));
        forwardButton = new android.widget.ImageView(this);
        forwardButton.setImageResource(android.R.drawable.ic_media_next);
        forwardButton.setOnClickListener(new app.callbacks.NavigationClickListener2(this, 1));
        bar.addView(backButton);
        bar.addView(forwardButton);
        bar.addView(button(this, com.belrito.R.string.screen_button_close, new app.callbacks.NavigationClickListener3(this, 1)));
        bar.addView(button(this, com.belrito.R.string.page_share, new app.callbacks.ShareClickListener2(this, 1)));
        bar.addView(button(this, com.belrito.R.string.blog_article_open, new app.callbacks.ClickActionListener2(this, 2)));
        progressBar = new android.widget.ProgressBar(this);
        // Hidden at first; it is kept in the bar so that showing it needs no layout change.
        progressBar.setVisibility(android.view.View.GONE);
        bar.addView(progressBar);
        root.addView(bar);
        // Height 0 with weight 1 gives the web view all the height left under the bar.
        root.addView(webView, new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // An absent or empty address leaves the web view blank, while the buttons are still built.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Store links of the page open the app's screens even for a customer not logged in. */
    public boolean handleStoreLinks;
    /** The addresses already opened from the page, which load in the page when met again. */
    public java.util.ArrayList<String> openedUrls = new java.util.ArrayList<>();
    /** The page's back and forward buttons, tinted by whether the page can go that way. */
    public android.widget.ImageView backButton;
    public android.widget.ImageView forwardButton;
    /** Shown while a page loads. */
    public android.view.View progressBar;

    /** The page's history changed: the back and forward buttons are usable as it allows. */
    public void onNavigationChanged() {
        if (backButton != null) {
            // Disabled when there is no earlier page: on the first page loaded, canGoBack is
            // false.
            backButton.setEnabled(webView.canGoBack());
        }
        if (forwardButton != null) {
            forwardButton.setEnabled(webView.canGoForward());
        }
    }
}
