/*
 * Lays out a search button, a grid of collections with spanCount columns filling the remaining
 * height, and a progress bar below it. Both ids come from the arguments. The first load starts at
 * once through AppSession.fetchNode with a DeferredCallback holding this fragment, collections and
 * the adapter, and AllCollectionType3ScrollListener is given the fragment. loadNextPage raises
 * pageIndex, hands parentId, the whole collections list and the new index to updateItems, and
 * hides the progress bar.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType3Adapter;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.api.DeferredCallback;
import app.model.CatalogItem;
import app.shopify.AppSession;

/**
 * The "all collections" screen, type 3: the collections under a parent (argument "menuId") in a
 * grid, loaded from the shop and shown a page at a time as the list is scrolled; its search
 * button searches within the category (argument "categoryId").
 */
public class AllCollectionType3Fragment extends BaseFragment {
    /**
     * This is static, so every instance shares it. It is read in onCreateView, so a change affects
     * only grids created afterwards.
     */
    public static int spanCount = 2;

    public String parentId;
    /** The search button over the list. */
    public TextView searchButton;
    public String categoryId;
    public ArrayList<CatalogItem> collections = new ArrayList<>();
    public int pageIndex;
    /** Hears the end of the first page's load (hidden then); none when not set. */
    public Object loadListener;
    public View loadingLayout;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, parentId and categoryId both stay null.
        parentId = getArguments() != null ? getArguments().getString("menuId") : null;
        categoryId = getArguments() != null ? getArguments().getString("categoryId") : null;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // The grid puts spanCount collections side by side, two unless spanCount is changed.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), spanCount));
        AllCollectionsType3Adapter adapter = new AllCollectionsType3Adapter(inflater.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new app.callback.AllCollectionType3ScrollListener(this));
        // The button is built by BelritoBaseActivity.button with the search text, and its clicks
        // go to ClickActionListener, which holds this fragment.
        searchButton = com.belrito.base.activity.BelritoBaseActivity.button(inflater.getContext(),
                com.belrito.R.string.search_filter_text_search, new app.callbacks.ClickActionListener(this, 4));
        // The button is added before the grid, so it stays fixed above it.
        root.addView(searchButton);
        // A height of 0 with weight 1 gives the grid all the height the button and progress bar
        // leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingLayout = new ShopneyProgressBar(inflater.getContext());
        // No visibility is set, so the progress bar shows from the start until loadNextPage hides
        // it.
        root.addView(loadingLayout);
        // collections goes both to the callback and to the fetch, so both fill the list that
        // loadNextPage passes on.
        AppSession.fetchNode(inflater.getContext(), null, new DeferredCallback(this, collections, adapter), collections);
        return root;
    }

    /** Shows the next page of the collections. */
    public void loadNextPage(AllCollectionsType3Adapter adapter) {
        // The index is raised before the update, so with pageIndex starting at 0 the first call
        // passes 1.
        pageIndex++;
        // The adapter gets parentId and the whole accumulated list with the new index.
        adapter.updateItems(parentId, collections, pageIndex);
        loadingLayout.setVisibility(View.GONE);
    }
}
