/*
 * Shows a rating filter as a single-choice list. selectedFilters starts with what the filter
 * screen already holds for the group's key, and the adapter edits it in place.
 * ControlClickListener kind 4 and ChoiceClickListener kind 3 act as the clear and apply buttons
 * and receive this fragment.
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
 * The rating filter (the filter key filterKey): the ratings checked are in selectedFilters.
 */
public class FilterRatingTypeFragment extends BaseFragment {
    public String filterKey;
    public ArrayList<FilterItem> selectedFilters = new ArrayList<>();
    public RecyclerView recyclerView;

    /** The ratings of the filter (the "filterGroup" argument), one at a time; clear unchecks, apply hands it to the filter screen. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FilterGroup group = FilterValueAdapter.readGroup(this, selectedFilters);
        filterKey = group.key;
        recyclerView = new RecyclerView(inflater.getContext());
        // true means checking a rating unchecks the previous one, and tapping the checked rating
        // leaves none checked.
        recyclerView.setAdapter(new FilterValueAdapter(group.values, selectedFilters, true));
        return FilterValueAdapter.layout(inflater.getContext(), recyclerView,
                new app.callbacks.ControlClickListener(this, 4), new app.callbacks.ChoiceClickListener(this, 3));
    }
}
