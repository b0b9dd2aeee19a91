/*
 * ResultCallback that carries a search page's context until a result arrives. It then posts a
 * SearchResultPageLoader to the main looper with the success flag, the result objects and every
 * stored field in constructor order. It has no logic of its own; the posted loader does the work
 * on the main thread.
 */
package app.shopify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;

import io.realm.RealmList;

import java.util.List;

public final class MainThreadResultCallback3 implements ResultCallback {
    public final RealmList products;
    public final ApiModels.ProductConnection queryHolder;
    public final Activity activity;
    public final String key;
    public final String text;
    /**
     * keys and values travel as two separate lists in this order, and the loader takes them in the
     * same order.
     */
    public final List keys;
    public final List values;
    public final SortOption sortOption;
    public final ItemsCallback itemsCallback;
    public final CartEvent event;

    public MainThreadResultCallback3(RealmList realmList, ApiModels.ProductConnection queryHolder, Activity activity, String str, String str2, List list, List list2, SortOption sortOption, ItemsCallback itemsCallback, CartEvent cartEvent) {
        this.products = realmList;
        this.queryHolder = queryHolder;
        this.activity = activity;
        this.key = str;
        this.text = str2;
        this.keys = list;
        this.values = list2;
        this.sortOption = sortOption;
        this.itemsCallback = itemsCallback;
        this.event = cartEvent;
    }

    @Override // app.shopify.ResultCallback
    public final void onResult(boolean z, Object[] objArr) {
        // The activity and the other fields are held until the posted loader runs.
        new Handler(Looper.getMainLooper()).post(new SearchResultPageLoader(z, objArr, this.products, this.queryHolder, this.activity, this.key, this.text, this.keys, this.values, this.sortOption, this.itemsCallback, this.event));
    }
}
