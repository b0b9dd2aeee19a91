/*
 * Hosts a web customizer page in the size-guide layout and bridges it to the app. onCreate builds
 * the page address from the property and the intent extras. The page calls customize on the
 * "Android" interface, which posts a ProductLoadRunnable to the main thread. openCustomizer then
 * restarts this screen for the chosen product and variant and finishes the current one. Basket
 * results reach handleAddFailure and retryAddToBasket, which both show the basket error, while
 * loadItems stores items and redraws through refreshView.
 */
package com.belrito.base.activity;

import android.app.ProgressDialog;

import app.analytics.AppDialogs;

/**
 * The product customization screen ("productId" and "chooseVariant" extras). pendingRequestCount
 * counts the requests that must still succeed before it is ready.
 */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {

    public static int requestCode = 300;

    public int pendingRequestCount;

    /** Shown while the customized product is being added to the basket. */
    public ProgressDialog progressDialog;

    /** The items the screen shows, and the one it shows first. */
    public java.util.ArrayList loadedItems = new java.util.ArrayList();
    public int currentPosition;

    /** The customizer's page. */
    public android.webkit.WebView webView;

    /**
     * The system property holding the address of the customizer's page: Zakeke's page is not had
     * here and the code names none (a guess), so a page on this machine stands in for it.
     */
    public static final String PAGE_PROPERTY = "belrito.customizer.url";

    /**
     * The customizer's page (PAGE_PROPERTY) for the product of the "productId" extra and the
     * variant of the "chooseVariant" extra; nothing loads while the property is unset. The page asks
     * for a customization through the "Android" script interface (CustomizeHandler).
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrito.R.layout.activity_size_guide);
        ((android.widget.TextView) findViewById(com.belrito.R.id.pageTitle)).setText(com.belrito.R.string.product_detail_customize);
        findViewById(com.belrito.R.id.backBtn).setOnClickListener(v -> onBackPressed());
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the customer cannot dismiss it with back or an outside tap while the
        // add runs.
        progressDialog.setCancelable(false);
        webView = findViewById(com.belrito.R.id.pageWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        // Methods of the handler annotated with @JavascriptInterface become callable from the
        // page's scripts as Android.customize.
        webView.addJavascriptInterface(new CustomizeHandler(this), "Android");
        // Read from the JVM system properties of this process, so it is empty unless set there,
        // and the web view then stays blank.
        String page = System.getProperty(PAGE_PROPERTY);
        if (!android.text.TextUtils.isEmpty(page)) {
            android.net.Uri.Builder uri = android.net.Uri.parse(page).buildUpon()
                    .appendQueryParameter("productId", getIntent().getStringExtra("productId"));
            // The variant is optional; without it only productId and quantity are sent.
            if (getIntent().getStringExtra("chooseVariant") != null) {
                uri.appendQueryParameter("variantId", getIntent().getStringExtra("chooseVariant"));
            }
            // quantity defaults to 1 when the extra is absent. For example, productId "12",
            // chooseVariant "34" and no quantity give the query
            // productId=12&variantId=34&quantity=1.
            webView.loadUrl(uri.appendQueryParameter("quantity", String.valueOf(getIntent().getIntExtra("quantity", 1))).build().toString());
        }
    }

    /** The items are loaded: they are kept and the screen shows them from position on. */
    public void loadItems(java.util.ArrayList items, int position) {
        // A null list becomes an empty one, so refreshView always gets a list. position is kept as
        // given, with no range check.
        loadedItems = items != null ? items : new java.util.ArrayList();
        currentPosition = position;
        refreshView();
    }

    /** Waits for the screen's data to load; the screen takes the result (ItemActionCallback). */
    public static class LoadCallback {
        public final CustomizeProductDetailActivity activity;

        public LoadCallback(CustomizeProductDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the customization of the variant variantId of the product productId (the "productId"
     * and "chooseVariant" extras); quantity is the count already chosen (0: none yet).
     */
    public void openCustomizer(long productId, long variantId, int quantity) {
        // Dismissed first so the dialog does not outlive this finishing screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The ids are sent as strings because onCreate reads them with getStringExtra, while
        // quantity stays an int for getIntExtra.
        startActivity(new android.content.Intent(this, CustomizeProductDetailActivity.class)
                .putExtra("productId", String.valueOf(productId))
                .putExtra("chooseVariant", String.valueOf(variantId))
                .putExtra("quantity", quantity));
        // Finishing replaces this screen with the new one rather than stacking a second customizer
        // on it.
        finish();
    }

    /**
     * Takes the customizer page's request to customize a product: Zakeke is first enabled for the
     * product (ProductLoadRunnable), then the customization opens.
     */
    public static class CustomizeHandler {
        public final CustomizeProductDetailActivity activity;

        public CustomizeHandler(CustomizeProductDetailActivity activity) {
            this.activity = activity;
        }

        /** The page asks to customize the variant variantId of the product productId. */
        @android.webkit.JavascriptInterface
        public void customize(String productId, String variantId) {
            // Script interface calls arrive on a background thread of the web view, so the work is
            // posted to the main thread. Long.parseLong throws NumberFormatException for ids that
            // are not whole numbers, such as "abc", and then nothing is posted.
            activity.runOnUiThread(new app.callbacks.ProductLoadRunnable(this, Long.parseLong(productId), Long.parseLong(variantId)));
        }
    }

    /** One customized variant to put in the basket, with its quantity. */
    public static class CustomizationItem {
        public String variantId;
        public int quantity;

        public CustomizationItem(String variantId, int quantity) {
            this.variantId = variantId;
            this.quantity = quantity;
        }

        /**
         * Static and taking the item as its argument, unlike the instance getter getQuantity.
         */
        public static String getVariantId(CustomizationItem item) {
            return item.variantId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /** The customized items could not be added: the basket error is shown, the items stay here. */
    public void handleAddFailure(java.util.ArrayList items, int position) {
        new AppDialogs(this).showBasketError();
    }

    /** The customized variant could not be added: the basket error is shown, the customer may add it again. */
    public void retryAddToBasket(long previousId, long id, int quantity) {
        new AppDialogs(this).showBasketError();
    }
}
