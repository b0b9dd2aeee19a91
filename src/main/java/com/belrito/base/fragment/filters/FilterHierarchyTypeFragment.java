package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.callbacks.LoginFilterRunnable;
import app.search.parser.FilterGroup;
import app.search.parser.FilterItem;
import app.shopify.ResultCallback;

/**
 * A filter whose values form a tree (e.g. categories): the values of the current level in a list,
 * rebuilt from each new filter response.
 */
public class FilterHierarchyTypeFragment extends BaseFragment {
    public FilterGroup filterOption;
    public ArrayList<FilterItem> hierarchyValues = new ArrayList<>();
    public RecyclerView recyclerView;
    public View progressBar;
    /** The level of the value tree shown (0 the top). */
    public static int selectedLevel;
    /** A static of the fragment kept by the shrinker; FilterClickListener reads it. */
    public static int m;
    /** The value picked in the hierarchy, which the filter screen takes on when it is applied. */
    public FilterItem selectedFilter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(recyclerView);
        ShopneyProgressBar progress = new ShopneyProgressBar(inflater.getContext());
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        progressBar = progress;
        return root;
    }

    /** Hears the filter request of a level: its end is handled on the UI thread (LoginFilterRunnable). */
    public static class FilterResultCallback implements ResultCallback {
        public final FilterHierarchyTypeFragment owner;

        public FilterResultCallback(FilterHierarchyTypeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... result) {
            if (owner.getActivity() != null) {
                owner.getActivity().runOnUiThread(new LoginFilterRunnable(this, success, 1));
            }
        }
    }

    /** Leaves the hierarchy for the filter screen. */
    public void closeFilter() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
