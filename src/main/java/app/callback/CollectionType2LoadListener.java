/*
 * Type-2 counterpart of the collection load listener. It takes the load's completion flag and
 * posts MultiActionTask kind 0 to the main looper with the fragment, item list and adapter
 * captured at construction.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.adapter.AllCollectionsType2Adapter;
import com.belrito.base.fragment.AllCollectionType2Fragment;

import java.util.List;
import java.util.Objects;

import app.analytics.BooleanListener;

public final class CollectionType2LoadListener implements BooleanListener {
    public final AllCollectionType2Fragment collectionFragment;
    public final List items;
    public final AllCollectionsType2Adapter adapter;

    public CollectionType2LoadListener(AllCollectionType2Fragment fragment, List items, AllCollectionsType2Adapter adapter) {
        this.collectionFragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onComplete(boolean success) {
        AllCollectionType2Fragment fragment = this.collectionFragment;
        List newItems = this.items;
        AllCollectionsType2Adapter adapter = this.adapter;
        int ignored = AllCollectionType2Fragment.sharedState;

        // A null fragment fails here with NullPointerException instead of inside the queued task.
        Objects.requireNonNull(fragment);
        // Kind 0 selects MultiActionTask's collection-update branch; the task runs on the UI
        // thread after onComplete returns.
        new Handler(Looper.getMainLooper())
                .post(new MultiActionTask(fragment, success, newItems, adapter, 0));
    }
}
