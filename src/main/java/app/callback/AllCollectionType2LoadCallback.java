/*
 * Moves the result of a type-2 collection load onto the main thread. The fragment, item list and
 * adapter are captured when the callback is built. onComplete adds only the success flag and
 * queues an AllCollectionType2UpdateRunnable, which does all the view work.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.fragment.AllCollectionType2SubFragment;

import java.util.List;

import app.analytics.BooleanListener;

public final class AllCollectionType2LoadCallback implements BooleanListener {
    public final AllCollectionType2SubFragment fragment;
    public final List items;
    public final AllCollectionsType2SubAdapter adapter;

    public AllCollectionType2LoadCallback(AllCollectionType2SubFragment fragment, List items, AllCollectionsType2SubAdapter adapter) {
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onComplete(boolean isSuccess) {
        AllCollectionType2SubFragment fragment = this.fragment;
        List c = this.items;
        AllCollectionsType2SubAdapter adapter = this.adapter;
        // A new Handler on the main looper is built per call. The runnable is queued, not run
        // inline, so it runs after the current main-thread message even when onComplete is already
        // called on the main thread.
        new Handler(Looper.getMainLooper()).post(new AllCollectionType2UpdateRunnable(fragment, isSuccess, c, adapter));
    }
}
