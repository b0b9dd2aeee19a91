package com.belrito.base.activity;

import android.view.View;

import java.util.ArrayList;

import app.search.parser.FilterItem;

/** Search with the filters of a search integration. */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity {

    public static int M = 400;

    public View searchView;
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
}
