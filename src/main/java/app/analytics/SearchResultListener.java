package app.analytics;

import app.model.SortOption;

/**
 * Hears the quick-sort buttons above a product list.
 */
public interface SearchResultListener {
    /** A quick-sort button was tapped; the list is to be loaded in this order. */
    void onSortSelected(SortOption option);
}
