/*
 * Completion listener that runs once the awaited operation reports success. It then looks up the
 * category for categoryKey in the default Realm and opens search results with the captured path,
 * title, items, sort option, showcase id and intent.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.model.CatalogItem;
import app.model.SortOption;

public final class CategoryIdRunnable implements BooleanListener {
    public final AtomicReference categoryHolder;
    public final String categoryKey;
    public final Intent intent;
    public final Context context;
    public final String path;
    public final String title;
    public final ArrayList items;
    public final SortOption sortKey;
    public final String showcaseId;

    @Override public final void onComplete(boolean success) {
        AtomicReference categoryHolder = this.categoryHolder;
        String categoryKey = this.categoryKey;
        Intent intent = this.intent;
        Context context = this.context;
        String path = this.path;
        String title = this.title;
        ArrayList items = this.items;
        SortOption sortKey = this.sortKey;
        String showcaseId = this.showcaseId;
        // On failure nothing happens: there is no lookup and no navigation.
        if (success) {
            // The AtomicReference is supplied by the caller, so the looked-up category stays
            // visible to the caller after this call.
            categoryHolder.set(UserSession.findCategoryByCategoryId(io.realm.Realm.getDefaultInstance(), categoryKey));
            if (categoryHolder.get() != null) {
                // The extra named categoryId carries the category's name. When no category matches
                // the key, the extra is left out, but search results still open.
                intent.putExtra("categoryId", ((CatalogItem) categoryHolder.get()).getName());
            }
            AppUtils.startSearchResults(context, path, title, items, sortKey, showcaseId, intent);
        }
    }

    public CategoryIdRunnable(AtomicReference categoryHolder, String categoryKey, Intent intent, Context context, String path, String title, ArrayList items, SortOption sortKey, String showcaseId) {
        this.categoryHolder = categoryHolder;
        this.categoryKey = categoryKey;
        this.intent = intent;
        this.context = context;
        this.path = path;
        this.title = title;
        this.items = items;
        this.sortKey = sortKey;
        this.showcaseId = showcaseId;
    }
}
