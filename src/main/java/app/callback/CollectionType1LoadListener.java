/*
 * Receives the completion flag of a type-1 collection page load and hands it to the main thread by
 * posting a CollectionType1UpdateTask. The task carries the fragment, item list and adapter
 * captured at construction, so the UI update runs on the UI thread whichever thread calls
 * onComplete.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.adapter.AllCollectionsType1Adapter;
import com.belrito.base.fragment.AllCollectionType1Fragment;

import java.util.List;
import java.util.Objects;

import app.analytics.BooleanListener;

public final class CollectionType1LoadListener implements BooleanListener {
    public final AllCollectionType1Fragment fragment;
    public final List items;
    public final AllCollectionsType1Adapter adapter;

    public CollectionType1LoadListener(
            AllCollectionType1Fragment fragment, List items, AllCollectionsType1Adapter adapter) {
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onComplete(boolean success) {
        AllCollectionType1Fragment fragment = this.fragment;
        List newItems = this.items;
        AllCollectionsType1Adapter adapter = this.adapter;
        int ignored = AllCollectionType1Fragment.sharedState;
        // A null fragment throws NullPointerException here, before anything is queued.
        Objects.requireNonNull(fragment);
        // A new main-looper Handler is made per call and the task is only queued, so onComplete
        // returns before the list changes.
        new Handler(Looper.getMainLooper()).post(new CollectionType1UpdateTask(fragment, success, newItems, adapter));
    }
}
