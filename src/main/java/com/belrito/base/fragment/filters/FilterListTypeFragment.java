/*
 * Shows a filter's values as a multi-choice list. selectedFilters starts with the values the
 * filter screen already holds for the group's key, and the adapter edits it in place. Its clear
 * and apply buttons are ShareClickListener2 kind 4 and ClickActionListener2 kind 5, and both
 * receive this fragment.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.search.parser.FilterGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.BaseFragment;

import java.util.ArrayList;

import app.search.parser.FilterItem;

/**
 * A filter whose values are picked from a list; selectedFilters holds the values checked.
 */
public class FilterListTypeFragment extends BaseFragment {
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    /** The key of the filter whose values this list shows. */
    public String filterType;
    public RecyclerView recyclerView;

    /** The values of the filter (the "filterGroup" argument); clear unchecks them, apply hands them to the filter screen. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FilterGroup group = FilterValueAdapter.readGroup(this, selectedFilters);
        // Kept in a field so the clear and apply listeners, which receive this fragment, can tell
        // which filter the list edits.
        filterType = group.key;
        recyclerView = new RecyclerView(inflater.getContext());
        // false lets several values be checked at once.
        recyclerView.setAdapter(new FilterValueAdapter(group.values, selectedFilters, false));
        return FilterValueAdapter.layout(inflater.getContext(), recyclerView,
                new app.callbacks.ShareClickListener2(this, 4), new app.callbacks.ClickActionListener2(this, 5));
    }
}
