/*
 * Holds the state that list screens share: the adapter, the collection code, the paging cursor,
 * the sort and the chosen filters. The getter and setter pairs are other names for these same
 * fields. The filter flow is a loop: setupFilterView stores the button and opens
 * CommonFiltersActivity with the offered and chosen filters; onActivityResult takes the returned
 * selection, refreshes the button and calls applyFilter with clear set, which resets the cursor
 * and reloads through AppSession.searchWithFilters. Because the button's visibility depends on
 * both filterList and filterQuery, refreshFilterButton has to run again whenever either one
 * changes.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.adapter.CommonSortListAdapter;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.SearchResultListener;
import app.callback.ListResultCallback;
import app.model.AppSetting;
import app.search.parser.FilterItem;
import app.search.parser.FilterParser;
import com.belrito.base.activity.CommonFiltersActivity;
import app.model.SortOption;
import app.shopify.AppSession;

/**
 * The base of the app's list screens (product lists and the like).
 */
public class BaseListFragment extends BaseFragment {
    public static final String TAG = "BaseListFragment";

    public RecyclerView recyclerView;
    public BaseListAdapter adapter;
    /** The menu entry the list was opened from. */
    public String menuId;
    /** The collection shown; null for the whole catalogue. */
    public String categoryCode;
    /** Cursor (or page number as text) of the next page; null before the first page. */
    public String nextPage;
    public int pageNumber;
    /**
     * This is a boxed Boolean, so before any load it can be null as well as true or false, and
     * unboxing it while it is null throws.
     */
    public Boolean hasMore;
    public SortOption sortOrder;
    public CommonSortListAdapter sortListAdapter;
    /** The filters chosen on the filter screen, sent with collection and search loads. */
    public ArrayList<FilterItem> filterQuery;
    /** The filters the last load offered. */
    public List filterList;
    /** The items the last filtered load returned. */
    public List filterResults;
    public BelritoTextView filterButton;
    /** The answer of the search provider's last filtered load. */
    public org.json.JSONObject filterJson;

    /** The collection to list comes in the arguments as "categoryId" (absent for other lists). */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a code already set through setCategoryId, so the argument only
        // fills the field when nothing was set before.
        if (getArguments() != null && categoryCode == null) {
            categoryCode = getArguments().getString("categoryId");
        }
    }

    public Context hostContext() {
        return getHostContext();
    }

    /** Other names of the fields above. */
    public BaseListAdapter getListAdapter() {
        return adapter;
    }

    /** A new adapter (of a list loaded again, e.g. in another order) is the one the list shows. */
    public void setListAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        // If the list has not been built yet, only the field changes.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public String getCategoryId() {
        return categoryCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryCode = categoryId;
    }

    public String getPageCursor() {
        return nextPage;
    }

    public void setPageCursor(String pageCursor) {
        this.nextPage = pageCursor;
    }

    public int getPageIndex() {
        return pageNumber;
    }

    public void setPageIndex(int pageIndex) {
        this.pageNumber = pageIndex;
    }

    public SortOption getSortKey() {
        return sortOrder;
    }

    public void setSortKey(SortOption sortKey) {
        this.sortOrder = sortKey;
    }

    public BelritoTextView getFilterTextView() {
        return filterButton;
    }

    public void setFilterTextView(BelritoTextView filterTextView) {
        this.filterButton = filterTextView;
    }

    /**
     * The sort options in the order of the sort-list string arrays: the search list's for a search,
     * the product list's for the whole catalogue, the collection list's otherwise. The first one is
     * the default.
     */
    public ArrayList<SortOption> getSortOptions(boolean isProduct, boolean isSearch) {
        // Search takes priority over product, so passing true for both still uses
        // search_sort_list.
        String[] labels = getResources().getStringArray(isSearch ? R.array.search_sort_list
                : isProduct ? R.array.product_sort_list : R.array.product_collection_sort_list);
        ArrayList<SortOption> options = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            SortOption option = new SortOption();
            option.label = labels[i];
            // The label's position in the array is passed along with the two flags, so the order
            // of the string array decides which sort each label stands for, and reordering the
            // array changes that mapping.
            option.applySort(i, isProduct, isSearch);
            // Only index 0 is marked as the default; an empty array gives an empty list with no
            // default.
            option.setDefault(i == 0);
            options.add(option);
        }
        return options;
    }

    public boolean isFilterApplied() {
        // Both null and an empty list count as no filter applied.
        return filterQuery != null && !filterQuery.isEmpty();
    }

    /**
     * Keeps the filter button and shows it as the filters stand; a tap opens the filter screen with
     * the filters the list offers and those chosen, for a result (FILTER_REQUEST).
     */
    public void setupFilterView(BelritoTextView filterView) {
        filterButton = filterView;
        if (filterView != null) {
            filterView.setText(R.string.search_filter_text_filter);
            // The listener reads the fields at tap time, so the filter screen gets the filters and
            // sort as they are then, not as they were when the button was set up.
            filterView.setOnClickListener(v -> {
                android.content.Intent intent = new android.content.Intent(getHostContext(), CommonFiltersActivity.class);
                intent.putExtra("categoryId", categoryCode);
                // parseFilterGroups is only called when filterList is not null; otherwise this
                // extra is null.
                intent.putExtra("allShopifyFilterList", filterList == null ? null : FilterParser.parseFilterGroups(filterList));
                intent.putExtra("selectedFilterList", filterQuery);
                intent.putExtra("selectedSortKey", sortOrder);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 100.
                startActivityForResult(intent, FILTER_REQUEST);
            });
            // Refreshed right away so the button's visibility matches the current state before the
            // first tap.
            refreshFilterButton(filterView);
        }
    }

    public static final int FILTER_REQUEST = 100;

    /** The filters chosen on the filter screen: the list loads again from the first page through them. */
    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, a different request code or missing data leaves both the filters and
        // the list unchanged.
        if (requestCode == FILTER_REQUEST && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // The returned list replaces the previous selection entirely; if the extra is missing
            // the field becomes null, which isFilterApplied treats as no filter.
            filterQuery = (ArrayList<FilterItem>) data.getSerializableExtra("selectedFilterList");
            if (filterButton != null) {
                refreshFilterButton(filterButton);
            }
            // The progress view is looked up by R.id.progressBar in the fragment's view, and is
            // null when there is no view. The current sortOrder is passed back in, so the sort is
            // kept while the list starts again from the first page.
            applyFilter(getView() != null ? getView().findViewById(R.id.progressBar) : null, true, sortOrder, null);
        }
    }

    /** The filter button is shown while filtering is on and the loads offered filters. */
    public void refreshFilterButton(BelritoTextView filterView) {
        boolean hasFilters = filterList != null && !filterList.isEmpty();
        // The button shows only when the setting allows filters and either the last load offered
        // some or filters are chosen; a chosen filter keeps it visible even when the latest load
        // offered none.
        filterView.setVisibility(AppSetting.isShopifyFilterEnabled() && (hasFilters || isFilterApplied())
                ? View.VISIBLE : View.GONE);
        // The selected state marks that filters are in force.
        filterView.setSelected(isFilterApplied());
    }

    /**
     * Loads the list again through the chosen filters and sort. A cleared load starts from the
     * first page and replaces the items; the view shows while the load runs.
     */
    public void applyFilter(View progressView, boolean clear, SortOption sort, SearchResultListener listener) {
        sortOrder = sort;
        if (clear) {
            // Without clear, the stored cursor is sent, so the load carries on after the last
            // page.
            nextPage = null;
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // The callback gets the same progress view and clear flag that this call was given.
        AppSession.searchWithFilters(getActivity(), nextPage, categoryCode,
                new ListResultCallback(this, null, progressView, clear), sort, null, filterQuery);
    }
}
