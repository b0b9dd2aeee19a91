package com.belrito.base.activity;

/** The checkout on the shop's web checkout page. */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {

    /** The web view the checkout page is shown in. */
    public android.webkit.WebView webView;
}
