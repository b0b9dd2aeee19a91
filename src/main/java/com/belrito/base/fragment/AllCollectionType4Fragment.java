/*
 * Builds the screen in code: a vertical column with a search button, a list that takes the height
 * left over, and a loading footer under the list. The arguments are read first, so parentId and
 * categoryId are already set when the scroll listener, the search click listener and the load
 * callback need them, since each of these is given this fragment. The first load starts from
 * onCreateView through AppSession.fetchNode and fills the shared collections list and the adapter.
 * After that, loadMore moves through pages by advancing pageIndex and passing the same list to the
 * adapter.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.callback.CollectionLoadCallback;
import app.callback.CollectionScrollListener;
import app.loading.LoadCompletable;
import app.loading.LoadListener;
import app.model.CatalogItem;
import app.shopify.AppSession;

/**
 * The "all collections" screen, type 4: the collections under a parent (argument "menuId") in a
 * list, loaded from the shop and shown a page at a time as the list is scrolled; its search
 * button searches within the category (argument "categoryId").
 */
public class AllCollectionType4Fragment extends BaseFragment {
    public static int REQUEST_CODE;

    public String parentId;
    /** The search button over the list. */
    public TextView searchButton;
    public String categoryId;
    public ArrayList<CatalogItem> collections = new ArrayList<>();
    /**
     * Starts at 0 and only loadMore raises it, so the first call to loadMore asks the adapter for
     * page 1.
     */
    public int pageIndex;
    /** The placeholder over the list while the first page loads; hidden then. */
    public LoadListener loadListener;
    /** The footer shown while a page loads. */
    public View loadingLayout;
    /** The same footer, as the scroll listener names it. */
    public View loadMoreView;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, both ids stay null.
        if (getArguments() != null) {
            parentId = getArguments().getString("menuId");
            categoryId = getArguments().getString("categoryId");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        AllCollectionsType4Adapter adapter = new AllCollectionsType4Adapter(inflater.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CollectionScrollListener(this));
        searchButton = com.belrito.base.activity.BelritoBaseActivity.button(inflater.getContext(),
                com.belrito.R.string.search_filter_text_search, new app.callbacks.ActionClickListener2(this, 2));
        root.addView(searchButton);
        // A height of 0 with weight 1 makes the list fill whatever the button and the footer
        // leave, so the footer stays on screen below it.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingLayout = new ShopneyProgressBar(inflater.getContext());
        loadingLayout.setVisibility(View.GONE);
        // Both fields point to one view object, so a visibility change made through either one
        // applies to both.
        loadMoreView = loadingLayout;
        root.addView(loadingLayout);
        loadListener = new LoadCompletable.Builder(recyclerView).adapter(adapter).build();
        // The first page is requested as soon as the view is built; the callback gets the same
        // collections list and adapter that loadMore pages through later.
        AppSession.fetchNode(inflater.getContext(), null, new CollectionLoadCallback(this, collections, adapter), collections);
        return root;
    }

    /** The context of the activity the screen is in. */
    public Context activityContext() {
        // Gives the same result as getHostContext, so after a detach it still returns the last
        // attached activity.
        return getHostContext();
    }

    /** Shows the next page of the collections. */
    public void loadMore(AllCollectionsType4Adapter adapter) {
        // Raised before the update, so every call moves one page on, even when the previous page
        // brought nothing new.
        pageIndex++;
        adapter.updateItems(parentId, collections, pageIndex);
        // The footer is hidden as soon as updateItems returns, not when any later result arrives.
        loadingLayout.setVisibility(View.GONE);
    }
}
