/*
 * Runs after one page of a filtered product search and either continues paging or delivers the
 * products collected so far. The page's products from objArr[0] join a RealmList shared across
 * calls. While that list is below the app's minimum product count and the result reports another
 * page, searchWithFilters is called again with the last edge's cursor, the same query, sort,
 * filters and accumulator. Otherwise the callback receives the list, cursor, count, next-page flag
 * and the result's filters.
 */
package app.shopify;

import android.app.Activity;

import java.util.ArrayList;

import app.analytics.AppUtils;
import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import io.realm.RealmList;

public final class ProductPageLoader implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final RealmList items;
    public final ApiModels.CollectionNode pageResult;
    public final Activity activity;
    public final String query;
    public final ItemsCallback callback;
    public final SortOption sortOption;
    public final ArrayList filterList;

    public ProductPageLoader(boolean z, Object[] objArr, RealmList realmList, ApiModels.CollectionNode productPageResult, Activity activity, String str, ItemsCallback itemsCallback, SortOption sortOption, ArrayList arrayList) {
        this.success = z;
        this.results = objArr;
        this.items = realmList;
        this.pageResult = productPageResult;
        this.activity = activity;
        this.query = str;
        this.callback = itemsCallback;
        this.sortOption = sortOption;
        this.filterList = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.success;
        Object[] objArr = this.results;
        RealmList realmList = this.items;
        ApiModels.CollectionNode productPageResult = this.pageResult;
        Activity activity = this.activity;
        String str = this.query;
        ItemsCallback itemsCallback = this.callback;
        SortOption sortOption = this.sortOption;
        ArrayList arrayList = this.filterList;
        if (z) {
            // A null page list adds nothing but does not stop paging.
            RealmList realmList2 = (RealmList) objArr[0];
            if (realmList2 != null) {
                realmList.addAll(realmList2);
            }
            // With a minimum of 20, for example, 8 products plus a next page trigger another
            // request, while 8 with no next page are delivered as they are.
            if (productPageResult.getProducts().getPageInfo().hasNextPage() && realmList.size() < AppUtils.getMinProductCount()) {
                // The cursor comes from the last edge, so a successful result must contain at
                // least one edge.
                AppSession.searchWithFilters(activity, ((ApiModels.ProductEdge) productPageResult.getProducts().getEdges().get(productPageResult.getProducts().getEdges().size() - 1)).getCursor(), str, itemsCallback, sortOption, realmList, arrayList);
            } else {
                itemsCallback.onItemsLoaded(realmList, ((ApiModels.ProductEdge) productPageResult.getProducts().getEdges().get(productPageResult.getProducts().getEdges().size() - 1)).getCursor(), realmList.size(), productPageResult.getProducts().getPageInfo().hasNextPage(), productPageResult.getProducts().getFilters(), 0);
            }
        } else {
            // On failure an empty list is delivered with no cursor or filters, and hasNextPage is
            // still read from the result.
            itemsCallback.onItemsLoaded(new RealmList(), null, 0, productPageResult.getProducts().getPageInfo().hasNextPage(), null, 0);
        }
    }
}
