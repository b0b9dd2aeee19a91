/*
 * Shows a product's size chart in a web view. The chart's page address is preferred; without one,
 * an HTML page holding only the chart's picture is loaded instead. The title is the chart's button
 * text, or the stock size chart text when that is empty. The web view client gets a loading dialog
 * to show while pages load.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.view.ObservableWebView;

import app.analytics.AppUtils;
import app.callbacks.NavigationClickListener;
import app.callbacks.SizeGuideWebViewClient;
import app.product.SizeChart;

/**
 * The size chart of a product ("sizeChart" and "productId" extras): the chart's page (its address
 * comes from the size chart integration's settings), or its picture when it has no page, with a
 * loading dialog while a page loads (SizeGuideWebViewClient).
 */
public class SizeGuideActivity extends BelritoBaseActivity {

    /** A static of the size guide kept by the shrinker; NavigationClickListener reads it. */
    public static int n;

    /** The pages of the shop opened from here already; their links load in the page again. */
    public java.util.ArrayList<String> visitedUrls = new java.util.ArrayList<>();

    public ObservableWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        SizeChart chart = (SizeChart) getIntent().getSerializableExtra("sizeChart");
        findViewById(R.id.backBtn).setOnClickListener(new NavigationClickListener(this, 1));
        ((TextView) findViewById(R.id.pageTitle)).setText(chart == null || TextUtils.isEmpty(chart.getButtonText())
                ? getString(R.string.product_detail_size_chart) : chart.getButtonText());
        webView = findViewById(R.id.pageWebView);
        // JavaScript is enabled because the chart page is a web page that may rely on it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SizeGuideWebViewClient(this, AppUtils.createLoadingDialog(this), webView));
        // The page address wins over the picture. With neither, or with no chart at all, the web
        // view stays blank.
        if (chart != null && !TextUtils.isEmpty(chart.getUrl())) {
            // The starting page is recorded first, so the list holds it before any link is
            // followed.
            visitedUrls.add(chart.getUrl());
            webView.loadUrl(chart.getUrl());
        } else if (chart != null && !TextUtils.isEmpty(chart.getImageUrl())) {
            // htmlEncode escapes quotes and angle brackets, so the picture address cannot end the
            // src attribute. With a null base URL the page has no origin of its own.
            webView.loadDataWithBaseURL(null, "<img src=\"" + TextUtils.htmlEncode(chart.getImageUrl()) + "\" style=\"width:100%\"/>",
                    "text/html", "utf-8", null);
        }
    }
}
