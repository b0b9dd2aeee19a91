/*
 * Runs after one page of collection products has been fetched and decides whether to fetch more or
 * deliver. Products from objArr[0] are added to the running list shared across calls. If that list
 * is still below the app's minimum product count and the server reports another page, the next
 * search starts from the last edge's cursor with the same accumulator. Otherwise the callback
 * receives everything gathered so far.
 */
package app.shopify;

import android.app.Activity;

import java.util.List;

import app.analytics.AppUtils;
import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import io.realm.RealmList;

public final class CollectionPageLoader implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final SortOption sortOption;
    public final List edges;
    public final Activity activity;
    public final RealmList items;
    public final ApiModels.ProductConnection collectionPage;
    public final ItemsCallback callback;

    public CollectionPageLoader(boolean z, Object[] objArr, RealmList realmList, ApiModels.ProductConnection collectionPage, Activity activity, List list, SortOption sortOption, ItemsCallback itemsCallback) {
        this.success = z;
        this.results = objArr;
        this.items = realmList;
        this.collectionPage = collectionPage;
        this.activity = activity;
        this.edges = list;
        this.sortOption = sortOption;
        this.callback = itemsCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.success;
        Object[] objArr = this.results;
        RealmList realmList = this.items;
        ApiModels.ProductConnection collectionPage = this.collectionPage;
        Activity activity = this.activity;
        List list = this.edges;
        SortOption sortOption = this.sortOption;
        ItemsCallback itemsCallback = this.callback;
        if (z) {
            // objArr[0] holds the page's converted products. A null entry adds nothing but still
            // allows paging to continue.
            RealmList realmList2 = (RealmList) objArr[0];
            if (realmList2 != null) {
                realmList.addAll(realmList2);
            }
            // With a minimum of 20, for example, a page bringing the total from 6 to 14 triggers
            // another fetch if hasNextPage is true. At 22, or with no next page, the list is
            // delivered.
            if (realmList.size() < AppUtils.getMinProductCount() && collectionPage.getPageInfo().hasNextPage()) {
                // Reading the last edge's cursor requires a non-empty edge list on success.
                AppSession.searchProducts(activity, ((ApiModels.ProductEdge) list.get(list.size() - 1)).getCursor(), sortOption, itemsCallback, realmList);
            } else {
                itemsCallback.onItemsLoaded(realmList, ((ApiModels.ProductEdge) list.get(list.size() - 1)).getCursor(), realmList.size(), collectionPage.getPageInfo().hasNextPage(), collectionPage.getFilters(), 0);
            }
        } else {
            // On failure the callback gets an empty list and no cursor, but still gets the
            // server's hasNextPage.
            itemsCallback.onItemsLoaded(new RealmList(), null, 0, collectionPage.getPageInfo().hasNextPage(), null, 0);
        }
    }
}
