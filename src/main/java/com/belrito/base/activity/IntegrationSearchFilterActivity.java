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
}
