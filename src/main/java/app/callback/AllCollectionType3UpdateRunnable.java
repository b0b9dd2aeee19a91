/*
 * Finishes a type-3 collection page load on the UI thread. The spinner is hidden unconditionally.
 * The first-page loader is hidden only for page 0. A successful load is saved through UserSession
 * and rendered by passing the fragment's parentId, collections and pageIndex to the adapter.
 */
package app.callback;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType3Adapter;
import com.belrito.base.fragment.AllCollectionType3Fragment;

import java.util.List;

import app.analytics.UserSession;
import app.loading.LoadCompletable;

/**
 * Handler for the collection load.
 */
public final class AllCollectionType3UpdateRunnable implements Runnable {
    public final AllCollectionType3Fragment fragment;
    public final boolean success;
    public final List items;
    public final AllCollectionsType3Adapter adapter;

    public AllCollectionType3UpdateRunnable(AllCollectionType3Fragment fragment, boolean success, List items, AllCollectionsType3Adapter adapter) {
        this.fragment = fragment;
        this.success = success;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AllCollectionType3Fragment fragment = this.fragment;
        boolean success = this.success;
        List response = this.items;
        AllCollectionsType3Adapter adapter = this.adapter;
        // Setting the layout to GONE lets AllCollectionType3ScrollListener request another page.
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.GONE);
        }
        // The negated OR is equivalent to pageIndex == 0 && loadListener != null. The cast
        // requires that listener to implement LoadCompletable.
        if (!(fragment.pageIndex != 0 || fragment.loadListener == null)) {
            ((LoadCompletable) fragment.loadListener).hide();
        }
        // A failed load leaves the adapter's rows as they were. Only the loading indicators
        // change.
        if (success) {
            UserSession.saveCatalogItems(com.google.gson.internal.u_2.c(response));
            adapter.updateItems(fragment.parentId, fragment.collections, fragment.pageIndex);
        }
    }
}
