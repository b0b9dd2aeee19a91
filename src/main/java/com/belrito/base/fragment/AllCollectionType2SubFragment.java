/*
 * Builds a search button, the sub-collection list filling the remaining height, and a hidden
 * progress footer, one above the other. Both ids are read from the arguments before anything is
 * built. The load starts at once through AppSession.fetchNode with an
 * AllCollectionType2LoadCallback holding this fragment, collections and the adapter, and
 * AllCollectionType2ScrollListener is given the fragment. loadNextPage raises pageIndex, passes
 * parentId, the whole collections list and the new index to updateItems, and hides the footer.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.callback.AllCollectionType2LoadCallback;
import app.callback.AllCollectionType2ScrollListener;
import app.loading.LoadCompletable;
import app.loading.LoadListener;
import app.model.CatalogItem;
import app.shopify.AppSession;

/**
 * The sub-collections of one collection of the "all collections" screen, type 2 (arguments
 * "menuId", the parent, and "collectionId"), loaded from the shop and shown a page at a time as
 * the list is scrolled; its search button searches within the collection.
 */
public class AllCollectionType2SubFragment extends BaseFragment {
    public static int state;

    public String parentId;
    /** The search button over the list. */
    public TextView searchButton;
    public String collectionId;
    public ArrayList<CatalogItem> collections = new ArrayList<>();
    public int pageIndex;
    /** The placeholder over the list while the first page loads; hidden then. */
    public LoadListener loadListener;
    /** The footer shown while a page loads. */
    public View loadingLayout;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, both ids stay null.
        if (getArguments() != null) {
            parentId = getArguments().getString("menuId");
            collectionId = getArguments().getString("collectionId");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        AllCollectionsType2SubAdapter adapter = new AllCollectionsType2SubAdapter(inflater.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AllCollectionType2ScrollListener(this));
        // The button is built by BelritoBaseActivity.button with the search text, and its clicks
        // go to MultiActionClickListener, which holds this fragment.
        searchButton = com.belrito.base.activity.BelritoBaseActivity.button(inflater.getContext(),
                com.belrito.R.string.search_filter_text_search, new app.callbacks.MultiActionClickListener(this, 4));
        // The button is added before the list, so it stays fixed above it.
        root.addView(searchButton);
        // A height of 0 with weight 1 gives the list all the height the button and footer leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingLayout = new ShopneyProgressBar(inflater.getContext());
        // The footer starts hidden, and loadNextPage hides it again after each page.
        loadingLayout.setVisibility(View.GONE);
        root.addView(loadingLayout);
        // The listener is built over the list and the same adapter that shows the pages.
        loadListener = new LoadCompletable.Builder(recyclerView).adapter(adapter).build();
        // collections goes both to the callback and to the fetch, so both fill the list that
        // loadNextPage passes on.
        AppSession.fetchNode(inflater.getContext(), null, new AllCollectionType2LoadCallback(this, collections, adapter), collections);
        return root;
    }

    /** Shows the next page of the sub-collections. */
    public void loadNextPage(AllCollectionsType2SubAdapter adapter) {
        // The index is raised before the update, so with pageIndex starting at 0 the first call
        // passes 1.
        pageIndex++;
        // The adapter gets parentId and the whole accumulated list, not just the new page.
        adapter.updateItems(parentId, collections, pageIndex);
        loadingLayout.setVisibility(View.GONE);
    }
}
