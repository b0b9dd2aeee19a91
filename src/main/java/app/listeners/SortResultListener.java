/*
 * Stores the chosen option on the fragment before any reload, so later loads read it through
 * getSortKey, including the pages the scroll listener fetches.
 */
package app.listeners;

import com.belrito.theme1.fragment.Theme1CategoryFragment;

import app.analytics.ResultCallback;
import app.model.SortOption;

/**
 * The sort list of a product list opened from a search or filter: the picked option reloads the
 * list from the first page, through the filters when some are applied, and closes the panel.
 */
public class SortResultListener implements ResultCallback {
    public final Theme1CategoryFragment fragment;

    public SortResultListener(Theme1CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SortOption result) {
        fragment.setSortKey(result);
        fragment.setSortSelectionMade(true);
        if (fragment.isFilterApplied()) {
            // The page is reset first, so filtered results restart at defaultIndex rather than at
            // the page the list had reached.
            fragment.setPageIndex(Theme1CategoryFragment.defaultIndex);
            fragment.applyFilter(fragment.progressBar, true, result, fragment.quickSortListener);
        } else {
            fragment.resetAndReload();
        }
        // The panel closes on both paths, after the reload has been started.
        fragment.hideSortPanel();
    }
}
