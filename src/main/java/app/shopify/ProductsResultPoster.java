/*
 * Carries a product page result to the main thread. ProductsLoadTask2 hands it to
 * UserSession.translateListBatch together with the cached products. onResult then posts a
 * ProductPageLoader with the flag, the values and the captured state.
 */
package app.shopify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;

import io.realm.RealmList;

/**
 * This class is responsible for posting the result of a
 * products query on the main thread.
 */
public final class ProductsResultPoster implements ResultCallback {
    /**
     * The products gathered before this page, not the page's own mapped products.
     */
    public final RealmList products;
    public final ApiModels.CollectionNode response;
    public final Activity activity;
    public final String cursor;
    public final ItemsCallback listener;
    public final SortOption filter;
    public final ArrayList results;

    public ProductsResultPoster(RealmList products, ApiModels.CollectionNode response, Activity activity, String cursor, ItemsCallback listener, SortOption filter, ArrayList results) {
        this.products = products;
        this.response = response;
        this.activity = activity;
        this.cursor = cursor;
        this.listener = listener;
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void onResult(boolean success, Object[] values) {
        // A new Handler is made per call, and the loader runs after onResult has returned.
        new Handler(Looper.getMainLooper()).post(new ProductPageLoader(success, values, products, response, activity, cursor, listener, filter, results));
    }
}
