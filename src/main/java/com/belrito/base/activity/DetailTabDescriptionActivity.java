package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belrito.R;

import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import java.util.Objects;

import app.callbacks.DetailTabWebViewClient;
import app.callbacks.ShippingClickListener;
import app.model.ProductItem;

/**
 * The full text of a product detail tab ("title", "description" and "extra" extras): the HTML
 * description, or the page at the description's address when extra is "url". Links in it may
 * open products. Its back button is ShippingClickListener's back branch (kind 0); MultiClickListener's
 * kind 1 is the same back press and is not made.
 */
public class DetailTabDescriptionActivity extends BelritoBaseActivity {

    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        FrameLayout root = new FrameLayout(this);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new DetailTabWebViewClient(this, Objects.toString(getIntent().getStringExtra("extra"), "")));
        root.addView(webView);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentBelow(button(this, R.string.screen_button_back, new ShippingClickListener(this, 0)), root);
        String description = getIntent().getStringExtra("description");
        if ("url".equals(getIntent().getStringExtra("extra"))) {
            webView.loadUrl(description);
        } else {
            webView.loadDataWithBaseURL(null, description != null ? description : "", "text/html", "utf-8", null);
        }
    }

    public View loadingView() {
        return loadingView;
    }

    /** Opens the detail of product; nothing for a product that was not found. */
    public void openProduct(ProductItem product) {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(this, Theme1ProductDetailActivity.class);
        intent.putExtra("productId", product.getSafeId());
        startActivity(intent);
    }

    /**
     * The variant could not be added to the basket directly: its variant choice opens instead, at
     * the variant of that position.
     */
    public void handleAddToBasketFailure(String label, String handle, int position) {
        Intent intent = new Intent(this, ChooseVariantActivity.class);
        intent.putExtra("name", label);
        intent.putExtra("productHandle", handle);
        intent.putExtra("variantIndex", position);
        startActivity(intent);
    }

    /** Other name of {@link #getActivityContext()}. */
    public BelritoBaseActivity getmContext() {
        return this;
    }

    /** A link of the page that the app has no screen for: it opens on its own web screen. */
    public void openUrl(android.net.Uri uri) {
        startActivity(new Intent(this, CommonShowcaseUrlActivity.class).putExtra("url", uri.toString()));
    }
}
