/*
 * BooleanListener that moves a load-completion result onto the main thread. onComplete posts a
 * MultiTaskRunnable with kind 0 that carries the collection fragment, the success flag, the item
 * list and the adapter.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.adapter.AllCollectionsType4Adapter;
import com.belrito.base.fragment.AllCollectionType4Fragment;

import java.util.List;

import app.analytics.BooleanListener;

public final class CollectionLoadCallback implements BooleanListener {
    public final AllCollectionType4Fragment collectionFragment;
    public final List items;
    public final AllCollectionsType4Adapter adapter;

    @Override
    public final void onComplete(boolean success) {
        AllCollectionType4Fragment allCollectionType4Fragment = collectionFragment;
        List list = items;
        AllCollectionsType4Adapter adapter1 = adapter;
        int i = AllCollectionType4Fragment.REQUEST_CODE;
        allCollectionType4Fragment.getClass();
        // A new main-Looper Handler is made on each call, so onComplete may be called from a
        // background thread; the posted runnable runs later, after onComplete returns.
        new Handler(Looper.getMainLooper())
                .post(new MultiTaskRunnable(allCollectionType4Fragment, success, list, adapter1, 0));
    }

    public CollectionLoadCallback(AllCollectionType4Fragment collectionFragment, List items,
            AllCollectionsType4Adapter adapter) {
        this.collectionFragment = collectionFragment;
        this.items = items;
        this.adapter = adapter;
    }
}
