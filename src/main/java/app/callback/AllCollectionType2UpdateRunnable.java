/*
 * Applies the outcome of a type-2 collection page load on the UI thread. It always hides the
 * paging spinner. It hides the full-screen loader only after the first page, pageIndex 0. On
 * success it saves the received items through UserSession and has the adapter rebuild its rows
 * from the fragment's state.
 */
package app.callback;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.fragment.AllCollectionType2SubFragment;

import java.util.List;

import app.analytics.UserSession;
import app.loading.LoadCompletable;
import app.loading.LoadListener;

/**
 * Handler for collection updates.
 */
public final class AllCollectionType2UpdateRunnable implements Runnable {
    public final AllCollectionType2SubFragment fragment;
    public final boolean success;
    public final List items;
    public final AllCollectionsType2SubAdapter adapter;

    public AllCollectionType2UpdateRunnable(AllCollectionType2SubFragment fragment, boolean success, List items, AllCollectionsType2SubAdapter adapter) {
        this.fragment = fragment;
        this.success = success;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AllCollectionType2SubFragment target = fragment;
        boolean result = success;
        List value = items;
        AllCollectionsType2SubAdapter adapter = this.adapter;
        // The null check lets this run even when loadingLayout is unset. Setting it to GONE also
        // re-enables the scroll listener, whose paging check runs only while the layout is GONE.
        if (target.loadingLayout != null) {
            target.loadingLayout.setVisibility(View.GONE);
        }
        LoadListener loadListener;
        // Later pages never showed the full loader, so only page 0 hides it. The cast requires
        // loadListener to implement LoadCompletable.
        if (target.pageIndex == 0) {
            loadListener = target.loadListener;
            if (loadListener != null) {
                ((LoadCompletable) loadListener).hide();
            }
        }
        // On failure nothing else changes: the spinner is already hidden and the adapter keeps its
        // current rows.
        if (result) {
            UserSession.saveCatalogItems(com.google.gson.internal.u_2.c(value));
            // The adapter is given the fragment's parentId, collections and pageIndex, not the
            // items list held here.
            adapter.updateItems(target.parentId, target.collections, target.pageIndex);
        }
    }
}
