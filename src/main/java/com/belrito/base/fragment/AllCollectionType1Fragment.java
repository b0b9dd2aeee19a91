/*
 * Builds its view in code: a vertical layout with the collection list filling the space above a
 * progress footer that starts hidden. The first load starts at once through AppSession.fetchNode,
 * whose listener gets this fragment, pageData and the adapter. CollectionType1ScrollListener is
 * also given the fragment. loadMore pushes pageData, pageCursor and the raised page number into
 * the adapter, then hides the footer.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType1Adapter;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.callback.CollectionType1LoadListener;
import app.callback.CollectionType1ScrollListener;
import app.loading.LoadCompletable;
import app.model.CatalogItem;
import app.shopify.AppSession;

/**
 * The "all collections" screen, type 1: the collections under a parent (argument "menuId") in a
 * list, loaded from the shop and shown a page at a time as the list is scrolled.
 */
public class AllCollectionType1Fragment extends BaseFragment {
    public static int sharedState;

    public String parentId;
    public ArrayList<CatalogItem> pageData = new ArrayList<>();
    /** The cursor after which the next page starts; null for the first. */
    public String pageCursor;
    public int currentPage;
    /** The placeholder over the list while the first page loads (a ListLoadingView). */
    public Object placeholderView;
    /** The footer shown while a page loads. */
    public View loadingLayout;
    public int visibleCount;
    public int totalCount;
    public int firstVisiblePosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, parentId stays null.
        parentId = getArguments() != null ? getArguments().getString("menuId") : null;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        AllCollectionsType1Adapter adapter = new AllCollectionsType1Adapter(inflater.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CollectionType1ScrollListener(this));
        // A height of 0 with weight 1 lets the list take all the height the footer leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingLayout = new ShopneyProgressBar(inflater.getContext());
        // The footer starts hidden, and loadMore hides it again once a page has been handed over.
        loadingLayout.setVisibility(View.GONE);
        root.addView(loadingLayout);
        // The placeholder is built over the list and the same adapter that shows the pages.
        placeholderView = new LoadCompletable.Builder(recyclerView).adapter(adapter).build();
        // pageData goes both to the listener and to the fetch, so both work on this fragment's
        // single list.
        AppSession.fetchNode(inflater.getContext(), null, new CollectionType1LoadListener(this, pageData, adapter), pageData);
        return root;
    }

    /** Shows the next page of the collections. */
    public void loadMore(AllCollectionsType1Adapter adapter) {
        // The page number is raised before the update, so with currentPage starting at 0 the first
        // call passes page 1.
        currentPage++;
        // The adapter gets the whole accumulated pageData, not just the new page, together with
        // the cursor and page number.
        adapter.update(pageData, pageCursor, currentPage);
        loadingLayout.setVisibility(View.GONE);
    }
}
