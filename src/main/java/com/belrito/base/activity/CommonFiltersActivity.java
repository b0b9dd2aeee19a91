/*
 * Reads the filter options from the "allShopifyFilterList" extra, or else parses them from the
 * saved search response. It copies the selected values, category, sort key and query from the
 * intent. It then builds a back button, a fragment container and a "Show results" button in code.
 * FilterCategoriesFragment goes in first, and openFilter swaps in a fragment by display type on
 * the back stack. The fragments change selectedFilters through clearFilters and updateFilter.
 * showResults returns the list and sort key.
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

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.filters.FilterColorTypeFragment;
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.base.view.BelritoTextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.AppUtils;
import app.callbacks.CheckoutClickListener;
import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;
import app.search.parser.FilterParser;

/**
 * The filter screen of a product list: the filter options of the last response and the values the
 * customer selected, by filter key; the filters are listed by FilterCategoriesFragment. Opened for
 * a result by a list or the search screen with the extras "allShopifyFilterList" (the shop's
 * filters), "selectedFilterList", "categoryId", "selectedSortKey" and "query" (a search provider's
 * last answer comes through the preferences, "responseObject"). A filter's row opens its values in the fragment of its display type; "Show
 * results" hands the selected values back ("selectedFilterList", "selectedSortKey").
 */
public class CommonFiltersActivity extends BelritoBaseActivity {
    /**
     * Start as empty lists so the screen works even when no extra supplies them.
     */
    public ArrayList<FilterGroup> filterOptions = new ArrayList<>();
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    public JSONObject filterResponse;
    public boolean filtersChanged;
    /** The category the results are limited to (its global id), and the order they are listed in. */
    public String selectedCategory;
    public app.model.SortOption sortType;

    /** Drops the selected values of the filter filterKey. */
    public void clearFilters(String filterKey) {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        Iterator<FilterItem> iterator = selectedFilters.iterator();
        while (iterator.hasNext()) {
            FilterItem item = iterator.next();
            // A null key removes nothing, since equals is called on the key.
            if (filterKey != null && filterKey.equals(item.filterKey)) {
                iterator.remove();
            }
        }
    }

    /** Puts filter in place of the selected values of its filter key. */
    public void updateFilter(FilterItem filter) {
        // Old values of the same key are dropped first, so each key holds only this new item.
        clearFilters(filter.filterKey);
        selectedFilters.add(filter);
    }

    /** The filters of the last search, how many values are selected, its query and whether it is sorted. */
    public java.util.List filters;
    public int filterCount;
    public String query;
    public Boolean sorted;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra takes priority; the saved "responseObject" is used only when the extra is
        // absent.
        if (intent.getSerializableExtra("allShopifyFilterList") != null) {
            filterOptions = (ArrayList<FilterGroup>) intent.getSerializableExtra("allShopifyFilterList");
        } else if (BelritoApplication.instance.preferences.contains("responseObject")) {
            try {
                // Malformed JSON is swallowed, leaving filterOptions as the empty list set at
                // construction.
                filterResponse = new JSONObject(BelritoApplication.instance.preferences.getString("responseObject", "{}"));
                filterOptions = FilterParser.parseFacets(filterResponse);
            } catch (org.json.JSONException ignored) {
            }
        }
        // Guards against a null list from either source, so later code can walk filterOptions
        // without checking.
        if (filterOptions == null) {
            filterOptions = new ArrayList<>();
        }
        if (intent.getSerializableExtra("selectedFilterList") != null) {
            // Copied into a new list so removing and adding here does not alter the list object
            // inside the intent.
            selectedFilters = new ArrayList<>((ArrayList<FilterItem>) intent.getSerializableExtra("selectedFilterList"));
        }
        selectedCategory = intent.getStringExtra("categoryId");
        sortType = (app.model.SortOption) intent.getSerializableExtra("selectedSortKey");
        query = intent.getStringExtra("query");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = button(R.string.search_filter_text_back, new CheckoutClickListener(this, 1));
        root.addView(back);
        FrameLayout body = new FrameLayout(this);
        // The container id is where all filter fragments are added and replaced.
        body.setId(R.id.container);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(button(R.string.search_filter_show_results, v -> showResults()));
        setContentView(root);
        // Only on a fresh start; after a recreation the fragment manager restores the fragments
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new FilterCategoriesFragment(), "categories").commitNow();
        }
    }

    private TextView button(int word, View.OnClickListener action) {
        TextView button = new BelritoTextView(this);
        button.setText(word);
        int padding = AppUtils.dpToPx(this, 16);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(action);
        return button;
    }

    /** Opens the values of a filter in the fragment of its display type. */
    public void openFilter(FilterGroup group) {
        // A null display type, or one not listed, falls through to FilterListTypeFragment.
        String type = group.displayType == null ? "" : group.displayType;
        Fragment fragment = "range".equals(type) ? new FilterRangeTypeFragment()
                : "color".equals(type) ? new FilterColorTypeFragment()
                : "vendor".equals(type) ? new FilterVendorTypeFragment()
                : "rating".equals(type) ? new FilterRatingTypeFragment()
                : "hierarchy".equals(type) ? new FilterHierarchyTypeFragment()
                : new FilterListTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("filterGroup", group);
        fragment.setArguments(args);
        // The fragment is tagged and pushed on the back stack under the filter key, so back
        // returns to the list of filters.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, group.key)
                .addToBackStack(group.key).commitAllowingStateLoss();
    }

    /** Hands the selected values (and a price typed on the open price filter) back to the list. */
    public void showResults() {
        Fragment open = getSupportFragmentManager().findFragmentById(R.id.container);
        // A price typed on the open range fragment is taken in only when its filter is set and at
        // least one of min and max is non-empty. With both boxes empty, the stored values stay as
        // they were.
        if (open instanceof FilterRangeTypeFragment && ((FilterRangeTypeFragment) open).filter != null
                && !(TextUtils.isEmpty(((FilterRangeTypeFragment) open).minPriceInput.getText())
                && TextUtils.isEmpty(((FilterRangeTypeFragment) open).maxPriceInput.getText()))) {
            updateFilter(((FilterRangeTypeFragment) open).filter);
        }
        // The sort key is handed back unchanged; nothing on this screen changes sortType.
        setResult(RESULT_OK, new Intent().putExtra("selectedFilterList", selectedFilters).putExtra("selectedSortKey", sortType));
        finish();
    }
}
