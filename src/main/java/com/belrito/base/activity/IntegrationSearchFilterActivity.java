package com.belrito.base.activity;

import androidx.appcompat.widget.SearchView;

import org.json.JSONObject;

import java.util.ArrayList;

import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;

/**
 * Search with the filters of a search integration: the query, the category searched in, the last
 * response, the filters chosen and the sort key, handed on to the filter screen.
 */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity {

    public static int M = 400;

    public SearchView searchView;
    public String categoryId;
    public JSONObject responseObject;
    public ArrayList<FilterItem> selectedFilterList = new ArrayList<>();
    public ArrayList<FilterGroup> allShopifyFilterList;
    public Boolean shouldCalculateMaxValue = true;
    public Float maxValue;
    public int totalSearchCount;
    public String selectedSortKey;
    /** Tells which filter the filter results posted by this screen belong to. */
    public String filterKey;

    /** The page of results asked for next (0: the first), and the text searched for. */
    public int currentPage;
    public String searchQuery;
    /** The handle of the collection searched in; null for the whole shop. */
    public String collectionHandle;
    /** The suggestions shown under the search view while typing. */
    public boolean isSuggestionShown;
    public android.view.View suggestionLayout;
    /** The filters the last results offer, their display type, and the button that opens them. */
    public java.util.List<app.view.ApiModels.FilterOption> filterOptions;
    public int displayType;
    public android.view.View filterButton;
    /** The filter text and sort chosen, and the views that show the filter title, selection and detail. */
    public String filterQuery;
    public app.model.SortOption sortOption;
    public android.widget.TextView filterTitleView;
    public android.widget.TextView selectionView;
    public android.widget.TextView detailView;

    /** Searches again from the first page. */
    public void reloadResults() {
        currentPage = 0;
        search();
    }

    /** The list that shows the results. */
    public app.analytics.ItemsCallback resultsListener;

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    /** Searches the query in the collection searched in, with the filters and sort chosen; the results go to the list. */
    public void search() {
        if (resultsListener == null) {
            return;
        }
        app.shopify.AppSession.searchWithFilters(this, searchQuery, app.analytics.AppUtils.getCollectionId(collectionHandle),
                new app.callbacks.SearchResultForwarder(this, searchQuery, resultsListener), sortOption, null, selectedFilterList);
    }

    /** Shows the suggestion list. */
    public void showSuggestions() {
        isSuggestionShown = true;
        if (suggestionLayout != null) {
            suggestionLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    /** Shows the filter button only when the results offer filters. */
    public void updateFilterView() {
        if (filterButton != null) {
            filterButton.setVisibility(filterOptions != null && !filterOptions.isEmpty()
                    ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
