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
 * A filter whose values are colours; selectedColors holds the colours checked, colorList shows
 * them.
 */
public class FilterColorTypeFragment extends BaseFragment {
    public ArrayList<FilterItem> selectedColors = new ArrayList<>();
    public RecyclerView colorList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        colorList = new RecyclerView(inflater.getContext());
        colorList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return colorList;
    }
}
