package app.analytics;

import app.model.ProductItem;
import app.shopify.ResultCallback;

/**
 * The end of a product's translation, on the main thread: the translated product (results[0]) is
 * saved and handed on; when the translation failed, the untranslated product is, and the caller
 * still gets success so that it goes on with it.
 */
public final class ResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final ResultCallback callback;
    public final ProductItem product;

    public ResultRunnable(boolean success, Object[] results, ResultCallback callback, ProductItem product) {
        this.success = success;
        this.results = results;
        this.callback = callback;
        this.product = product;
    }

    @Override
    public void run() {
        ProductItem item = success && results != null && results.length > 0 && results[0] instanceof ProductItem
                ? (ProductItem) results[0] : product;
        UserSession.saveItem(item);
        callback.onResult(true, item);
    }
}
