package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }
}
