/*
 * Each batch's runnable maps the fetched nodes to collections, appends them to a shared list, and
 * saves the whole list through UserSession. The save's callback then counts one batch. All
 * runnables of one fetch share the counter, the list and the listener, and whichever save brings
 * the count to expectedCount calls the listener.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.Realm;

/**
 * Saves one batch of collections fetched by id, on the main thread, and then counts the batch; the
 * listener hears true once every expected batch has finished.
 */
public final class CollectionSaveRunnable implements Runnable {
    public final CartEvent result;
    public final ArrayList collections;
    public final AtomicInteger counter;
    public final int expectedCount;
    public final BooleanListener callback;

    public CollectionSaveRunnable(CartEvent cartEvent, ArrayList arrayList, AtomicInteger atomicInteger, int expected, BooleanListener booleanListener) {
        this.result = cartEvent;
        this.collections = arrayList;
        this.counter = atomicInteger;
        this.expectedCount = expected;
        this.callback = booleanListener;
    }

    @Override
    public final void run() {
        // The fields are copied to locals for the lambda, which runs when the save finishes,
        // possibly after run has returned.
        AtomicInteger atomicInteger = this.counter;
        int expected = this.expectedCount;
        BooleanListener booleanListener = this.callback;
        // Only a loaded event without errors is posted here.
        ApiModels.OrderWrapper data = (ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) this.result).response.data;
        // Nodes are mapped against the application's categories and appended to the shared list,
        // so each save also includes the collections of earlier batches.
        this.collections.addAll(DtoMapper.toCollections(data.getNodes(), BelritoApplication.instance.categories));
        Realm.getDefaultInstance();
        // The save's success flag is ignored: every finished save counts, so the listener only
        // ever hears true.
        UserSession.loadCollections(this.collections, (success, args) -> {
            atomicInteger.getAndIncrement();
            // Only an exact match fires. With expected 2, the second finished save brings the
            // count to 2 and the listener hears true.
            if (atomicInteger.get() == expected) {
                booleanListener.onComplete(true);
            }
        });
    }
}
