/*
 * Result callback for a search-filter request that forwards the success flag, the result array,
 * the original query and the items listener to a SearchResultRunnable run on the activity's UI
 * thread.
 */
package app.callbacks;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.Objects;

import app.analytics.ItemsCallback;
import app.shopify.ResultCallback;

public final class SearchFilterCallback implements ResultCallback {
    public final IntegrationSearchFilterActivity activity;
    public final String query;
    public final ItemsCallback listener;

    public SearchFilterCallback(IntegrationSearchFilterActivity activity, String query, ItemsCallback listener) {
        this.activity = activity;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean success, Object[] data) {
        IntegrationSearchFilterActivity activity = this.activity;
        String query = this.query;
        ItemsCallback listener = this.listener;
        int LIMIT = IntegrationSearchFilterActivity.M;
        // A null activity fails here with NullPointerException before anything is posted.
        Objects.requireNonNull(activity);
        activity.runOnUiThread(new SearchResultRunnable(activity, success, data, query, listener));
    }
}
