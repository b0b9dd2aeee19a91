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
}
