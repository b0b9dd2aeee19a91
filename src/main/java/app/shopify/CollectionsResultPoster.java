/*
 * Runs collection page handling on the main thread. onResult wraps the success flag, values and
 * captured state in a CollectionPageLoader and posts it to the main looper, whichever thread calls
 * it.
 */
package app.shopify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;

import io.realm.RealmList;

/**
 * This class is responsible for posting the result of a
 * collections query on the main thread.
 */
public final class CollectionsResultPoster implements ResultCallback {
    /**
     * Passed unchanged to the loader together with the other captured fields.
     */
    public final RealmList products;
    public final ApiModels.ProductConnection response;
    public final Activity activity;
    public final List collections;
    public final SortOption filter;
    public final ItemsCallback listener;

    public CollectionsResultPoster(RealmList products, ApiModels.ProductConnection response, Activity activity, List collections, SortOption filter, ItemsCallback listener) {
        this.products = products;
        this.response = response;
        this.activity = activity;
        this.collections = collections;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean success, Object[] values) {
        // A new Handler is made per call, and the loader runs after onResult has returned.
        new Handler(Looper.getMainLooper()).post(new CollectionPageLoader(success, values, products, response, activity, collections, filter, listener));
    }
}
