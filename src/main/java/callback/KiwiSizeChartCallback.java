/*
 * Turns the size chart provider's reply into a found or not-found flag and hands it, with the
 * views and the chart, to ArticleOpenRunnable, which updates the screen. Errors are logged first
 * and then treated as not found.
 */
package callback;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.product.SizeChart;
import app.shopify.ErrorLogger;

/**
 * The answer of the Kiwi size chart provider for the product: with a chart, its link is shown
 * (it opens the chart's address); with none, or on an error, the size chart row stays hidden
 * (ArticleOpenRunnable's size chart branch does either).
 */
public final class KiwiSizeChartCallback {
    public final Theme1ProductDetailActivity activity;
    public final ViewGroup sizeChartViewRoot;
    public final SizeChart sizeChart;

    public KiwiSizeChartCallback(Theme1ProductDetailActivity activity, ViewGroup sizeChartViewRoot, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeChartViewRoot = sizeChartViewRoot;
        this.sizeChart = sizeChart;
    }

    public void onSuccess(String response) {
        // A null response counts as empty, and trimming makes whitespace-only bodies empty too.
        String body = response == null ? "" : response.trim();
        // Only a body with real content counts as found. "", "{}", "[]" and "null" all mean no
        // chart, so " [] " is not found once trimmed.
        boolean found = !(TextUtils.isEmpty(body) || "{}".equals(body) || "[]".equals(body) || "null".equals(body));
        new app.callbacks.ArticleOpenRunnable(activity, found, sizeChartViewRoot, sizeChart).run();
    }

    public void onError(VolleyError error) {
        // The chart's URL is logged with the error, and no request id is given.
        ErrorLogger.log(sizeChart.getUrl(), error, "Kiwi", "getSizeChart", null);
        new app.callbacks.ArticleOpenRunnable(activity, false, sizeChartViewRoot, sizeChart).run();
    }
}
