/*
 * Runs on the UI thread with a search answer. It stores the raw response and the total on the
 * screen, redraws the filter view, then hands the parsed products and the next page number to the
 * listener. The activity's currentPage decides which page comes next.
 */
package app.callbacks;

import android.text.TextUtils;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import org.json.JSONObject;

import java.util.ArrayList;

import app.analytics.ItemsCallback;
import app.model.ProductItem;
import app.search.parser.FilterParser;

/**
 * The search provider's answer for query, on the UI thread: the response is kept on the screen
 * (which shows the count of all results and its filter button), and its products, with that
 * count, go to listener (no products on a failure).
 */
public final class SearchResultRunnable implements Runnable {
    public final IntegrationSearchFilterActivity activity;
    public final boolean success;
    public final Object[] data;
    public final String query;
    public final ItemsCallback listener;

    public SearchResultRunnable(IntegrationSearchFilterActivity activity, boolean success, Object[] data, String query,
                                ItemsCallback listener) {
        this.activity = activity;
        this.success = success;
        this.data = data;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A failure, null or empty data, or a first entry that is not a JSONObject reports no
        // products, no next page and a count of 0. The screen's stored response and total are not
        // changed.
        if (!success || data == null || data.length == 0 || !(data[0] instanceof JSONObject)) {
            listener.onItemsLoaded(null, null, 0, false, null, 0);
            return;
        }
        JSONObject response = (JSONObject) data[0];
        activity.responseObject = response;
        ArrayList<ProductItem> products = FilterParser.parseSearchProducts(response);
        String total = FilterParser.parseTotalCount(response);
        // The total is used only when it is non-empty and made only of digits. For example, "120"
        // gives 120, while "1,2" gives null and keeps the previous totalSearchCount.
        Integer totalCount = TextUtils.isEmpty(total) || !TextUtils.isDigitsOnly(total) ? null : Integer.valueOf(total);
        if (totalCount != null) {
            activity.totalSearchCount = totalCount;
        }
        // The filter view is redrawn after responseObject and totalSearchCount are set, because it
        // shows them.
        activity.updateFilterView();
        // The next page is the current page plus one, so page 2 gives "3". It is set only when the
        // response reports more items; otherwise it is null and paging ends.
        String nextPage = FilterParser.hasMoreItems(response) ? String.valueOf(activity.currentPage + 1) : null;
        listener.onItemsLoaded(products, nextPage, totalCount, false, null, 0);
    }
}
