/*
 * Shows the vendor filter's values as a multi-choice list. selectedVendors starts with the vendors
 * the filter screen already holds for the group's key, and the adapter edits it in place.
 * ViewClickListener kind 1 and MultiActionClickListener2 kind 4 serve as the clear and apply
 * buttons. They receive this fragment, and through it filterKey and selectedVendors.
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
 * The vendor (brand) filter (the filter key filterKey): the vendors checked are in selectedVendors.
 */
public class FilterVendorTypeFragment extends BaseFragment {
    public String filterKey;
    public ArrayList<FilterItem> selectedVendors = new ArrayList<>();
    public RecyclerView recyclerView;

    /** The vendors of the filter (the "filterGroup" argument); clear unchecks them, apply hands them to the filter screen. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FilterGroup group = FilterValueAdapter.readGroup(this, selectedVendors);
        filterKey = group.key;
        recyclerView = new RecyclerView(inflater.getContext());
        // false lets several vendors be checked at once.
        recyclerView.setAdapter(new FilterValueAdapter(group.values, selectedVendors, false));
        return FilterValueAdapter.layout(inflater.getContext(), recyclerView,
                new app.callbacks.ViewClickListener(this, 1), new app.callbacks.MultiActionClickListener2(this, 4));
    }
}
