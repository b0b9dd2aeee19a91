/*
 * Runs on the main thread after a type-1 page load finishes. It clears the loading indicators and,
 * on success, saves the received items and refreshes the adapter from the fragment's paging state.
 */
package app.callback;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType1Adapter;
import com.belrito.base.fragment.AllCollectionType1Fragment;

import java.util.List;

import app.analytics.UserSession;
import app.loading.ListLoadingView;

public final class CollectionType1UpdateTask implements Runnable {
    public final AllCollectionType1Fragment fragment;
    public final boolean success;
    public final List items;
    public final AllCollectionsType1Adapter adapter;

    public CollectionType1UpdateTask(
            AllCollectionType1Fragment fragment, boolean success, List items, AllCollectionsType1Adapter adapter) {
        this.fragment = fragment;
        this.success = success;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        AllCollectionType1Fragment fragment = this.fragment;
        boolean shouldLoadMore = this.success;
        List newItems = this.items;
        AllCollectionsType1Adapter adapter = this.adapter;
        // Hiding the loading layout re-arms CollectionType1ScrollListener, which only requests
        // more pages while it is GONE.
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
        // The placeholder is hidden only for the first page (currentPage 0); later pages only
        // clear the loading layout.
        if (fragment.currentPage == 0 && fragment.placeholderView != null) {
            ((ListLoadingView) fragment.placeholderView).hide();
        }
        // On failure nothing is saved and the adapter keeps its current contents.
        if (shouldLoadMore) {
            UserSession.saveCollections(com.google.gson.internal.u_2.c(newItems));
            // The adapter is refreshed from the fragment's pageData, pageCursor and currentPage,
            // not from newItems, which only feed the save call.
            adapter.update(fragment.pageData, fragment.pageCursor, fragment.currentPage);
        }
    }
}
