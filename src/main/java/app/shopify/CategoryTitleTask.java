/*
 * Finishes a collection load as a Runnable. On success it picks a display title, appends the
 * fetched products to the caller's list and passes both to the callback. On failure it posts
 * nulls. The title starts as the collection's own title and is replaced by the name of any
 * matching entry in the application-wide category list. Entries match when both ids, each decoded
 * with AppUtils.decodeBase64, are equal.
 */
package app.shopify;

import android.text.TextUtils;

import app.analytics.AppUtils;
import app.api.DeferredCallback;
import app.view.ApiModels;

import com.belrito.BelritoApplication;

import io.realm.RealmList;
import io.swagger.client.model.CategoryDto;

public final class CategoryTitleTask implements Runnable {
    public final DeferredCallback callback;
    public final ApiModels.CategoryNode collection;
    /**
     * Only element 0 is read, as a RealmList of products or null.
     */
    public final Object[] results;
    public final boolean success;
    /**
     * The products are appended to this list in place, and the same list is then given to the
     * callback.
     */
    public final RealmList items;

    public CategoryTitleTask(final boolean success, final ApiModels.CategoryNode collection, final Object[] results, final RealmList items, final DeferredCallback callback) {
        this.success = success;
        this.collection = collection;
        this.results = results;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        ApiModels.CategoryNode collection = this.collection;
        Object[] results = this.results;
        RealmList items = this.items;
        DeferredCallback callback = this.callback;
        if (success) {
            String title = collection.getTitle();
            if (!BelritoApplication.instance.categories.isEmpty()) {
                // A configured category for this collection overrides its title.
                for (CategoryDto model : BelritoApplication.instance.categories) {
                    // Every entry is checked, so when several entries match, the last match's name
                    // wins.
                    if (AppUtils.decodeBase64(model.getCollectionId()).equals(AppUtils.decodeBase64(collection.getId().value))) {
                        if (!TextUtils.isEmpty(model.getName() + "")) {
                            title = model.getName() + "";
                        } else {
                            title = collection.getTitle();
                        }
                    }
                }
            }
            RealmList products = (RealmList) results[0];
            // A null product list leaves items unchanged, but the callback still fires with the
            // chosen title.
            if (products != null) {
                items.addAll(products);
            }
            callback.postFeaturedProduct(items, title);
            return;
        }
        // A failed load reports neither a list nor a title.
        callback.postFeaturedProduct(null, null);
    }
}
