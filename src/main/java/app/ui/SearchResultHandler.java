/*
 * Reacts to a quick-sort choice on the theme-1 category screen. It records the sort on the
 * fragment, disables the sort buttons, and reloads the products either through the filter or as a
 * plain list. It passes itself to applyFilter as the listener for the filtered load.
 */
package app.ui;

import com.belrito.base.view.ShopneyQuickSortView;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import app.analytics.SearchResultListener;
import app.model.SortOption;

/**
 * Quick sort of the theme-1 product list: a tapped button reloads the list in its order, and the
 * buttons stay disabled until the page has loaded.
 */
public class SearchResultHandler implements SearchResultListener {
    public final Theme1CategoryFragment fragment;

    public SearchResultHandler(Theme1CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(SortOption option) {
        fragment.setSortKey(option);
        fragment.setSortSelectionMade(true);
        // The buttons are disabled before the reload starts, so a second tap cannot begin another
        // load midway. Something must call onResultsLoaded(true) to turn them back on.
        onResultsLoaded(false);
        // With a filter in place, the page index goes back to 0 and the filtered query runs again
        // with the new sort. Otherwise the plain list is reset and reloaded.
        if (fragment.isFilterApplied()) {
            fragment.setPageIndex(0);
            fragment.applyFilter(fragment.progressBar, true, option, this);
        } else {
            fragment.resetAndReload();
        }
    }

    /** Enables the quick-sort buttons once a load has answered, disables them while one runs. */
    public void onResultsLoaded(boolean loaded) {
        ShopneyQuickSortView view = fragment.quickSortView;
        // quickSortView may be null, in which case nothing changes.
        if (view != null) {
            for (android.view.View button : view.sortButtons) {
                button.setEnabled(loaded);
            }
        }
    }

    /** Another name of {@link #onResultsLoaded(boolean)}, called when the sort changes. */
    public void notifySortChanged(boolean loaded) {
        onResultsLoaded(loaded);
    }
}
