/*
 * Wraps each result in a CategoryTitleTask with the captured response, products and deferred
 * callback, and runs it on the main looper.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.api.DeferredCallback;
import app.view.ApiModels;

import io.realm.RealmList;

/**
 * Posts the result of a {@link ResultCallback} to the main thread.
 */
public final class MainThreadCallback2 implements ResultCallback {
    public final ApiModels.ProductConnection response;
    public final RealmList products;
    public final DeferredCallback callback;

    public MainThreadCallback2(ApiModels.ProductConnection response, RealmList products, DeferredCallback callback) {
        this.response = response;
        this.products = products;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean success, Object... values) {
        // values are passed on as received, and the task runs after onResult has returned.
        new Handler(Looper.getMainLooper()).post(new CategoryTitleTask(success, response, values, products, callback));
    }
}
