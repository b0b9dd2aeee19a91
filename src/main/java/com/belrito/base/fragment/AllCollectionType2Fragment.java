/*
 * Lays out, top to bottom, a search button, the collection list filling the remaining height, and
 * a hidden progress footer wrapped in a RelativeLayout. Loading starts at once:
 * AppSession.fetchNode gets a CollectionType2LoadListener holding this fragment, pageData and the
 * adapter, and CollectionType2ScrollListener is given the fragment. loadMore raises currentPage,
 * hands the adapter the whole pageData and the new page number without a cursor, and hides the
 * footer.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2Adapter;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.callback.CollectionType2LoadListener;
import app.callback.CollectionType2ScrollListener;
import app.loading.LoadCompletable;
import app.model.CatalogItem;
import app.shopify.AppSession;

/**
 * The "all collections" screen, type 2 (collections with their sub-collections); its search
 * button opens the product search.
 */
public class AllCollectionType2Fragment extends BaseFragment {
    public static int sharedState;

    public String parentId;
    /** The search button over the list. */
    public TextView searchButton;
    public ArrayList<CatalogItem> pageData = new ArrayList<>();
    public int currentPage;
    /** The placeholder over the list while the first page loads (a ListLoadingView). */
    public Object placeholderView;
    /** The footer shown while a page loads. */
    public RelativeLayout loadingLayout;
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
        AllCollectionsType2Adapter adapter = new AllCollectionsType2Adapter(inflater.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CollectionType2ScrollListener(this));
        // The button is built by BelritoBaseActivity.button with the search text, and its clicks
        // go to ActionClickListener5, which holds this fragment.
        searchButton = com.belrito.base.activity.BelritoBaseActivity.button(inflater.getContext(),
                com.belrito.R.string.search_filter_text_search, new app.callbacks.ActionClickListener5(this, 4));
        // The button is added before the list, so it stays fixed above it and does not scroll.
        root.addView(searchButton);
        // A height of 0 with weight 1 gives the list all the height the button and footer leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The progress bar sits inside this RelativeLayout, so loadingLayout's visibility shows or
        // hides both.
        loadingLayout = new RelativeLayout(inflater.getContext());
        loadingLayout.addView(new ShopneyProgressBar(inflater.getContext()));
        loadingLayout.setVisibility(View.GONE);
        root.addView(loadingLayout);
        // The placeholder is built over the list and the same adapter that shows the pages.
        placeholderView = new LoadCompletable.Builder(recyclerView).adapter(adapter).build();
        // pageData goes both to the listener and to the fetch, so both fill the one list loadMore
        // hands on.
        AppSession.fetchNode(inflater.getContext(), null, new CollectionType2LoadListener(this, pageData, adapter), pageData);
        return root;
    }

    /** Shows the next page of the collections. */
    public void loadMore(AllCollectionsType2Adapter adapter) {
        // The page number is raised before the update, so with currentPage starting at 0 the first
        // call passes page 1.
        currentPage++;
        // The adapter gets the whole accumulated pageData with the new page number.
        adapter.update(pageData, currentPage);
        loadingLayout.setVisibility(View.GONE);
    }
}
