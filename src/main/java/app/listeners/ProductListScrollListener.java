/*
 * On every scroll it reads the grid's layout manager and paging state from the owning fragment,
 * and all guards must pass before one of the fragment's four loaders starts the next page.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.theme1.fragment.Theme1CategoryFragment;

/**
 * Pages a product list: when the last rows come into view while scrolling down, and more pages
 * exist and no load runs, the next page is loaded the way the list was loaded.
 */
public class ProductListScrollListener extends RecyclerView.OnScrollListener {
    public final Theme1CategoryFragment fragment;

    public ProductListScrollListener(Theme1CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and passes with dy of 0 never trigger a page.
        if (dy <= 0) return;
        GridLayoutManager layoutManager = fragment.getGridLayoutManager();
        // hasMore is a Boolean, so null counts as no more pages, and a missing layout manager
        // stops paging as well.
        if (layoutManager == null || !Boolean.TRUE.equals(fragment.hasMore)) return;
        // A visible progress bar stands for a load in flight, which keeps repeated scroll events
        // from requesting the same page twice.
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() == View.VISIBLE) return;
        // Paging fires only once the last item shows: with 40 items, position 39 must be visible.
        if (layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) return;
        // Branch order picks the loader: filters first, then search lists, then lists with a
        // category id, else plain paging. Here applyFilter gets false, where the sort listener
        // passes true after resetting the page.
        if (fragment.isFilterApplied()) {
            fragment.applyFilter(fragment.progressBar, false, fragment.getSortKey(), fragment.quickSortListener);
        } else if ("SEARCH".equals(fragment.getListType())) {
            fragment.loadSearchResults();
        } else if (!TextUtils.isEmpty(fragment.getCategoryId())) {
            fragment.loadSearchByQuery();
        } else {
            fragment.loadProductsPage();
        }
    }
}
