/*
 * Shows one level of a hierarchical filter as a single-choice list, with a hidden progress bar
 * centred over it. readGroup fills picked with the values the filter screen already holds for this
 * key. Apply copies the first of them into selectedFilter before FilterClickListener runs, so that
 * listener can read the choice. Request results arrive through FilterResultCallback, which posts
 * LoginFilterRunnable to the UI thread only while the fragment is attached.
 */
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

    /** The values of the filter's level (the "filterGroup" argument); apply takes the one picked (FilterClickListener). */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // picked lives only as long as this view; after apply, only selectedFilter keeps the
        // choice.
        ArrayList<FilterItem> picked = new ArrayList<>();
        filterOption = FilterValueAdapter.readGroup(this, picked);
        // A missing value list becomes an empty one, so hierarchyValues is never null.
        hierarchyValues = filterOption.values != null ? filterOption.values : new ArrayList<>();
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        // true makes the list single-choice: checking a value unchecks the one checked before.
        recyclerView.setAdapter(new FilterValueAdapter(hierarchyValues, picked, true));
        // No clear listener is passed, so layout adds only the apply button.
        root.addView(FilterValueAdapter.layout(inflater.getContext(), recyclerView, null, v -> {
            // Apply with nothing picked does nothing.
            if (!picked.isEmpty()) {
                selectedFilter = picked.get(0);
                new app.callbacks.FilterClickListener(this, 2).onClick(v);
            }
        }));
        // Starts hidden and is added after the list, so it draws above it, centred in the frame.
        ShopneyProgressBar progress = new ShopneyProgressBar(inflater.getContext());
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // The field lets other code show or hide the bar while a level loads.
        progressBar = progress;
        return root;
    }

    /** Hears the filter request of a level: its end is handled on the UI thread (LoginFilterRunnable). */
    public static class FilterResultCallback implements ResultCallback {
        /**
         * The fragment whose activity runs the result.
         */
        public final FilterHierarchyTypeFragment owner;

        public FilterResultCallback(FilterHierarchyTypeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... result) {
            // A result that arrives after the fragment is detached is dropped, since there is no
            // activity to run it on.
            if (owner.getActivity() != null) {
                owner.getActivity().runOnUiThread(new LoginFilterRunnable(this, success, 1));
            }
        }
    }

    /** Leaves the hierarchy for the filter screen. */
    public void closeFilter() {
        // Does nothing once the fragment is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
