/*
 * Builds the search screen in code, reads its starting search from the intent extras, and either
 * searches at once or shows the suggestion panel. The first search adds the results list fragment,
 * which then pulls each page through onSelected. onSelected sends the request to an external
 * search provider when one is enabled, and otherwise to the session's query search. Either way it
 * uses the text, filters, sort and collection held in this activity's fields. Filter and sort
 * changes reset the page to 0 and call search() again, which refreshes the existing list instead
 * of adding another. updateFilterView keeps the filter bar in step with the chosen filters and the
 * result count.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.belrito.R;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.base.view.BelritoTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.analytics.AppUtils;
import app.analytics.ItemsCallback;
import app.callbacks.ActionClickListener5;
import app.callbacks.ActivityClickListener;
import app.callbacks.ActivityClickListener2;
import app.callbacks.ClickActionListener;
import app.callbacks.SearchFilterCallback;
import app.callbacks.SearchQueryListener;
import app.callbacks.SearchResultForwarder;
import app.callbacks.SearchSelectionListener;
import app.model.AppSetting;
import app.model.SortOption;
import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;
import app.search.parser.FilterParser;
import app.shopify.AppSession;
import app.shopify.SearchApi;
import events.FilterRefreshEvent;

/**
 * The search screen (AppUtils.openSearchFilter, startSearchResults): the search view
 * (SearchQueryListener), the recent searches and suggestions while typing, and the results in the
 * product list fragment (list type SEARCH), which asks this screen for each page
 * (SearchSelectionListener): from the search provider enabled in the settings (SearchApi), else
 * from the Storefront search. Extras: "query" (searched at once), "title" (the search view's hint),
 * "categoryId" (the collection searched in), "tag", "vendor", "selectedFilterList", "sortKey".
 * The filter button opens the filter screen (ActionClickListener5 kind 3, request 100), the sort
 * button the list's sort panel (ActivityClickListener2 kind 3), the reset button
 * (MultiActionClickListener kind 2) clears the filters, sort and search field and loads again.
 */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity implements SearchSelectionListener {

    public static int M = 400;

    public SearchView searchView;
    public String categoryId;
    public JSONObject responseObject;
    /**
     * Starts empty and is never set to null: setFilterQuery and onActivityResult turn a null list
     * into an empty one, so isEmpty() is called on it without a null check.
     */
    public ArrayList<FilterItem> selectedFilterList = new ArrayList<>();
    /**
     * Filled only by updateFilterView, from filterOptions; it stays null until filter options have
     * been set.
     */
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
    /** The sort chosen, and the views that show the filter title, selection and detail. */
    public SortOption sortOption;
    public android.widget.TextView filterTitleView;
    public android.widget.TextView selectionView;
    public android.widget.TextView detailView;
    /** The tag searched with (the "tag" extra). */
    public String tag;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("categoryId");
        // Starts as the same value as categoryId. The provider requests use collectionHandle,
        // while the session search in onSelected uses categoryId.
        collectionHandle = categoryId;
        tag = intent.getStringExtra("tag");
        sortOption = (SortOption) intent.getSerializableExtra("sortKey");
        if (intent.getSerializableExtra("selectedFilterList") != null) {
            // Wrapped in a new ArrayList so that the vendor filter added below goes into this
            // screen's own list.
            selectedFilterList = new ArrayList<>((ArrayList<FilterItem>) intent.getSerializableExtra("selectedFilterList"));
        }
        // A non-empty vendor extra becomes one more chosen filter under the key "filter.p.vendor",
        // with its label and value both set to the vendor text. For example, vendor "Lumen" adds a
        // filter whose label and value are both "Lumen".
        if (!TextUtils.isEmpty(intent.getStringExtra("vendor"))) {
            FilterItem vendor = new FilterItem();
            vendor.filterKey = "filter.p.vendor";
            vendor.label = vendor.value = intent.getStringExtra("vendor");
            selectedFilterList.add(vendor);
        }

        // The whole layout is built here. A top row holds back, the search view and scan; a bar
        // holds filter, sort, clear, the selection count and the result count. The body frame
        // holds the results and, added after them, the suggestions with an opaque white
        // background, so the suggestions cover the results while visible.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        root.addView(top);
        top.addView(button(R.string.search_filter_text_back, new ActivityClickListener(this, 3)));
        searchView = new SearchView(this);
        searchView.setIconified(false);
        searchView.setQueryHint(intent.getStringExtra("title"));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Width 0 with weight 1 gives the search view all the row's space left between the back
        // and scan buttons.
        top.addView(searchView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(button(R.string.search_filter_text_scan, new ClickActionListener(this, 2)));
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        filterTitleView = button(R.string.search_filter_text_filter, new ActionClickListener5(this, 3));
        filterButton = filterTitleView;
        bar.addView(filterTitleView);
        bar.addView(button(R.string.search_filter_text_sort, new ActivityClickListener2(this, 3)));
        bar.addView(button(R.string.search_filter_text_clear, new app.callbacks.MultiActionClickListener(this, 2)));
        // A word of 0 and a null listener give plain text views with no text, which
        // updateFilterView fills in.
        selectionView = button(0, null);
        detailView = button(0, null);
        bar.addView(selectionView);
        bar.addView(detailView);
        FrameLayout body = new FrameLayout(this);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout results = new FrameLayout(this);
        results.setId(R.id.search_results_container);
        body.addView(results);
        FrameLayout suggestions = new FrameLayout(this);
        suggestions.setId(R.id.search_suggestions_container);
        suggestions.setBackgroundColor(0xFFFFFFFF);
        body.addView(suggestions);
        suggestionLayout = suggestions;
        setContentView(root);
        // Runs before any results exist, so the filter button starts hidden unless filters came in
        // through the intent.
        updateFilterView();
        // Only on a fresh start: after recreation the fragment manager restores the suggestions
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_suggestions_container, new SearchRecentAndPopularFragments(), "suggestions").commitNow();
        }
        String query = intent.getStringExtra("query");
        // Searches at once when any of query, category, tag or filters is given. For example,
        // opening a collection with only categoryId set searches it with an empty search field.
        // setQuery(query, false) does not submit, so search() runs once, from here.
        if (!TextUtils.isEmpty(query) || !TextUtils.isEmpty(categoryId) || !TextUtils.isEmpty(tag) || !selectedFilterList.isEmpty()) {
            searchView.setQuery(query, false);
            setSearchQuery(query);
            search();
        } else {
            showSuggestions();
        }
    }

    /**
     * Makes a clickable text view with 12dp padding converted to pixels; a word of 0 leaves the
     * text unset.
     */
    private TextView button(int word, View.OnClickListener action) {
        TextView button = new BelritoTextView(this);
        if (word != 0) {
            button.setText(word);
        }
        int padding = AppUtils.dpToPx(this, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(action);
        return button;
    }

    /**
     * Searches again from the first page, in the screen's sort (none after Clear): the results list,
     * which hands its sort back with each page (onSelected), takes it too.
     */
    public void reloadResults() {
        // The list hands its sort back in onSelected, which overwrites sortOption whenever that
        // sort is not null. Setting the list's sort here first keeps it from bringing back an
        // older sort on the next page request.
        currentPage = 0;
        BaseListFragment results = (BaseListFragment) getSupportFragmentManager().findFragmentByTag("results");
        if (results != null) {
            results.setSortKey(sortOption);
        }
        search();
    }

    /**
     * The filters chosen, under the name the reset button (MultiActionClickListener kind 2) sets
     * them by, as the list fragment's filterQuery: null clears them.
     */
    public ArrayList<FilterItem> getFilterQuery() {
        // Returns the live list rather than a copy, so a caller that changes it changes this
        // screen's filters.
        return selectedFilterList;
    }

    public void setFilterQuery(ArrayList<FilterItem> filters) {
        // A null list becomes an empty one, so selectedFilterList is never null.
        selectedFilterList = filters != null ? filters : new ArrayList<>();
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    /**
     * Shows the results of the text searched: the first search adds the results list (which asks
     * for its first page), later ones have it load again from the first page (FilterRefreshEvent).
     */
    public void search() {
        // Every search records the current text as a recent search, including reloads caused by a
        // filter or sort change.
        SearchRecentAndPopularFragments.addRecentSearch(searchQuery);
        isSuggestionShown = false;
        suggestionLayout.setVisibility(View.GONE);
        // The tag "results" is how both this method and reloadResults find the list. commitNow
        // adds it at once, so an immediate second call takes the refresh branch instead of adding
        // a second list.
        if (getSupportFragmentManager().findFragmentByTag("results") == null) {
            Bundle args = new Bundle();
            args.putString("from", "SEARCH");
            Fragment list = AppUtils.createFragment("product", true, this, args);
            getSupportFragmentManager().beginTransaction().add(R.id.search_results_container, list, "results").commitNow();
        } else {
            EventBus.getDefault().post(new FilterRefreshEvent());
        }
    }

    /**
     * A page of results for the list: index is the page (from 0), cursor the Storefront cursor it
     * starts after, sort the order chosen on the list.
     */
    @Override
    public void onSelected(int index, String cursor, SortOption sort, ItemsCallback callback) {
        // Records the index asked for; the provider branch below may raise it.
        currentPage = index;
        if (sort != null) {
            sortOption = sort;
        }
        // With any of the three providers enabled, pages come from that provider's API, numbered
        // by index. Otherwise the session search pages by the cursor, and the index is not used.
        if (AppSetting.isSearchaniseEnabled() || AppSetting.isBoostsearchEnabled() || AppSetting.isSearchspringEnabled()) {
            // The provider's pages: counted from 1 for a text searched (autocompleteUrl), from 0 for
            // a collection's listing (searchUrl).
            String collection = AppSetting.isSearchaniseEnabled() ? collectionHandle : AppUtils.getCollectionId(collectionHandle);
            boolean text = !TextUtils.isEmpty(searchQuery);
            // For example, a text search asked for index 0 requests page 1 and index 2 requests
            // page 2, while a collection listing asked for index 0 requests page 0.
            currentPage = text ? Math.max(index, 1) : index;
            SearchApi.request(text ? SearchApi.autocompleteUrl(searchQuery, collection, selectedFilterList, currentPage, sortOption)
                            : SearchApi.searchUrl(collection, selectedFilterList, currentPage, sortOption),
                    new SearchFilterCallback(this, searchQuery, callback));
        } else {
            // A non-empty tag is passed as a one-element list and an empty one as null; the cursor
            // tells where the next Storefront page starts.
            AppSession.searchByQuery(this, searchQuery, categoryId, TextUtils.isEmpty(tag) ? null : Collections.singletonList(tag),
                    cursor, sortOption, new SearchResultForwarder(this, searchQuery, callback), null, selectedFilterList);
        }
    }

    /** The filters chosen on the filter screen (request 100): the results load again through them. */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 answered with RESULT_OK and data changes anything; a cancelled filter
        // screen leaves the chosen filters as they were.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<FilterItem> chosen = (ArrayList<FilterItem>) data.getSerializableExtra("selectedFilterList");
            // The returned list replaces the current one, and null becomes an empty list.
            selectedFilterList = chosen != null ? chosen : new ArrayList<>();
            // The bar is updated before the reload, so the new filter count shows before the
            // results arrive.
            updateFilterView();
            reloadResults();
        }
    }

    /** Shows the suggestion list. */
    public void showSuggestions() {
        // The flag is set even when the suggestion view does not exist yet.
        isSuggestionShown = true;
        if (suggestionLayout != null) {
            suggestionLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Shows the filter button only when the results offer filters (or some are chosen), with how
     * many values are chosen; the count of results beside it.
     */
    public void updateFilterView() {
        if (filterOptions != null) {
            // Parsed again from filterOptions on every call, so the groups always match the latest
            // options.
            allShopifyFilterList = FilterParser.parseFilterGroups(filterOptions);
        }
        // && binds tighter than ||, so filters count as offered when the parsed groups are
        // non-empty, or whenever responseObject is set.
        boolean offered = allShopifyFilterList != null && !allShopifyFilterList.isEmpty() || responseObject != null;
        if (filterButton != null) {
            filterButton.setVisibility(offered || !selectedFilterList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (selectionView != null) {
            // For example, three chosen values show "(3)"; none leaves the label empty.
            selectionView.setText(selectedFilterList.isEmpty() ? "" : "(" + selectedFilterList.size() + ")");
        }
        if (detailView != null) {
            // For example, 42 results show "42" followed by the items word from resources; a count
            // of 0 leaves the label empty.
            detailView.setText(totalSearchCount > 0 ? totalSearchCount + " " + getString(R.string.search_filter_text_items) : "");
        }
    }
}
