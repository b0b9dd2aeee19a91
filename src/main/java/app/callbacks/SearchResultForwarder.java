/*
 * Wraps a search results callback: each result page is logged to EventTracker with the query and
 * result count, passed on to the caller's listener, and then used to refresh the search activity's
 * filter and display settings.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.List;

import app.analytics.EventTracker;
import app.analytics.ItemsCallback;
import app.model.ProductItem;
import app.view.ApiModels.FilterOption;

/**
 * Tracks a product search, forwards its results to a listener and updates the activity's filters.
 */
public class SearchResultForwarder implements ItemsCallback {
    public final IntegrationSearchFilterActivity activity;
    public final String query;
    public final ItemsCallback listener;

    public SearchResultForwarder(IntegrationSearchFilterActivity activity, String query, ItemsCallback listener) {
        this.activity = activity;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onItemsLoaded(@Nullable List<ProductItem> items, @Nullable String nextPagePayload, @Nullable Integer totalCount, Boolean availableSorts, List<FilterOption> availableFilterOptions, int availableDisplayTypeList) {
        // A null item list is counted as zero results.
        EventTracker.getInstance().trackProductSearch(query, items != null ? items.size() : 0);
        // The listener gets the size of this page in place of totalCount, and 0 in place of the
        // display type; the real display type is stored on the activity instead.
        listener.onItemsLoaded(items, nextPagePayload, items != null ? items.size() : 0, availableSorts, availableFilterOptions, 0);

        // Filters and display type are stored on the activity before updateFilterView() so that
        // the redraw uses the new values.
        activity.filterOptions = availableFilterOptions;
        activity.displayType = availableDisplayTypeList;
        activity.updateFilterView();
    }
}
