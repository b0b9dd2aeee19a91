/*
 * Opens the current checkout's web page in a web view under a header of back, share and close
 * buttons. The checkout is the application-wide checkout object; without one, the spinner is
 * hidden and nothing loads. When a customer is stored, the value from getAddress is sent as the
 * customer access token header. Otherwise all cookies are cleared first, so no earlier session
 * carries over. CartWebViewClient2 is given the loading view and handles the page's loads.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.HashMap;

import app.analytics.CartWebViewClient2;
import app.analytics.UserSession;
import app.callbacks.ActionClickListener3;
import app.callbacks.CheckoutClickListener;
import app.callbacks.ShareClickListener;
import app.model.PersonName;
import io.realm.Realm;

/**
 * The checkout on the shop's web checkout page: the current checkout's webUrl in a web view
 * (with the customer's access token when one is logged in); CartWebViewClient2 sees the order
 * placed there. Back goes back in the page, share sends the page's address (ShareClickListener
 * kind 0), close returns to the home screen.
 */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {

    /** The web view the checkout page is shown in. */
    public android.webkit.WebView webView;
    public ShopneyProgressBar loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        // Width 0 with weight 1 lets the back button take the free width, pushing share and close
        // to the end.
        header.addView(button(this, R.string.checkout_button_back, new CheckoutClickListener(this, 3)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(button(this, R.string.page_share, new ShareClickListener(this, 0)));
        header.addView(button(this, R.string.checkout_button_close, new ActionClickListener3(this, 2)));
        root.addView(header);
        FrameLayout content = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts and DOM storage are both off by default in WebView and are turned on for the
        // checkout page.
        webView.getSettings().setDomStorageEnabled(true);
        content.addView(webView);
        loadingView = new ShopneyProgressBar(this);
        content.addView(loadingView);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Set before any load, so the client also handles the very first page.
        webView.setWebViewClient(new CartWebViewClient2(this, loadingView));
        if (BelritoApplication.instance.checkout == null) {
            // The spinner is visible from the moment it is added, so it is hidden here to avoid
            // spinning forever over an empty page.
            loadingView.setVisibility(View.GONE);
            return;
        }
        String url = BelritoApplication.instance.checkout.getWebUrl();
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        if (customer != null && !TextUtils.isEmpty(customer.getAddress())) {
            HashMap<String, String> headers = new HashMap<>();
            // Only this first request carries the header; later page loads do not get it from
            // here.
            headers.put("X-Shopify-Customer-Access-Token", customer.getAddress());
            webView.loadUrl(url, headers);
        } else {
            // With a null callback the removal is not waited for before the load starts.
            CookieManager.getInstance().removeAllCookies(null);
            webView.loadUrl(url);
        }
    }
}
