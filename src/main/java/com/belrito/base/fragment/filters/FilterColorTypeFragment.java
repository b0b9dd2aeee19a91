/*
 * Shows a filter's colour values as a checkable list and, on apply, writes the checked ones back
 * to the host CommonFiltersActivity. FilterValueAdapter.readGroup first fills selectedColors with
 * the values already chosen there for this filter, and the adapter edits that same list on each
 * tap, so apply reads the current choice without copying.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.search.parser.FilterGroup;
import com.belrito.base.activity.CommonFiltersActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.BaseFragment;

import java.util.ArrayList;

import app.search.parser.FilterItem;

/**
 * A filter whose values are colours; selectedColors holds the colours checked, colorList shows
 * them.
 */
public class FilterColorTypeFragment extends BaseFragment {
    public ArrayList<FilterItem> selectedColors = new ArrayList<>();
    public RecyclerView colorList;

    /** The colours of the filter (the "filterGroup" argument); clear unchecks them, apply hands them to the filter screen. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FilterGroup group = FilterValueAdapter.readGroup(this, selectedColors);
        colorList = new RecyclerView(inflater.getContext());
        // false lets several colours be checked at once.
        colorList.setAdapter(new FilterValueAdapter(group.values, selectedColors, false));
        return FilterValueAdapter.layout(inflater.getContext(), colorList, new app.callbacks.NavigationClickListener(this, 2), v -> {
            CommonFiltersActivity filters = (CommonFiltersActivity) getActivity();
            // Removes this filter's earlier values first, so adding selectedColors replaces them
            // instead of duplicating them; the host must be a CommonFiltersActivity.
            filters.clearFilters(group.key);
            filters.selectedFilters.addAll(selectedColors);
            // Marks the change before going back, so the filter screen sees it when it resumes.
            filters.filtersChanged = true;
            filters.onBackPressed();
        });
    }
}
