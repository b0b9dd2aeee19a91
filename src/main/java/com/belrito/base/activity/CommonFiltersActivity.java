package com.belrito.base.activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;

/**
 * The filter screen of a product list: the filter options of the last response and the values the
 * customer selected, by filter key.
 */
public class CommonFiltersActivity extends BelritoBaseActivity {

    public ArrayList<FilterGroup> filterOptions = new ArrayList<>();
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    public JSONObject filterResponse;
    public boolean filtersChanged;
    /** The category the results are limited to (its global id), and the order they are listed in. */
    public String selectedCategory;
    public app.model.SortOption sortType;

    /** Drops the selected values of the filter filterKey. */
    public void clearFilters(String filterKey) {
        Iterator<FilterItem> iterator = selectedFilters.iterator();
        while (iterator.hasNext()) {
            if (filterKey != null && filterKey.equals(iterator.next().filterKey)) {
                iterator.remove();
            }
        }
    }

    /** Puts filter in place of the selected values of its filter key. */
    public void updateFilter(FilterItem filter) {
        clearFilters(filter.filterKey);
        selectedFilters.add(filter);
    }

    /** The filters of the last search, how many values are selected, its query and whether it is sorted. */
    public java.util.List filters;
    public int filterCount;
    public String query;
    public Boolean sorted;
}
