/*
 * Runs after one page of a text search and either keeps paging or delivers the accumulated
 * products. The page's products from objArr[0] are added to a RealmList that is shared across
 * requests. While that list is below the app's minimum product count and the page reports more,
 * searchByQuery repeats with the same query, search type and filters, using the last edge's
 * cursor. Otherwise the callback receives the products, cursor, count, next-page flag, the
 * response's product filters and the total count.
 */
package app.shopify;

import android.app.Activity;

import java.util.List;

import app.analytics.AppUtils;
import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;

public final class SearchResultPageLoader implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final List filters;
    public final SortOption sortOption;
    public final ItemsCallback callback;
    public final String query;
    public final String searchType;
    public final CartEvent event;
    public final RealmList items;
    public final ApiModels.ProductConnection searchPage;
    public final Activity activity;
    public final List edges;

    public SearchResultPageLoader(boolean z, Object[] objArr, RealmList realmList, ApiModels.ProductConnection searchResultPage, Activity activity, String str, String str2, List list, List list2, SortOption sortOption, ItemsCallback itemsCallback, CartEvent cartEvent) {
        this.success = z;
        this.results = objArr;
        this.items = realmList;
        this.searchPage = searchResultPage;
        this.activity = activity;
        this.query = str;
        this.searchType = str2;
        this.filters = list;
        this.edges = list2;
        this.sortOption = sortOption;
        this.callback = itemsCallback;
        this.event = cartEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.success;
        Object[] objArr = this.results;
        RealmList realmList = this.items;
        ApiModels.ProductConnection searchResultPage = this.searchPage;
        Activity activity = this.activity;
        String str = this.query;
        String str2 = this.searchType;
        List list = this.filters;
        List list2 = this.edges;
        SortOption sortOption = this.sortOption;
        ItemsCallback itemsCallback = this.callback;
        CartEvent cartEvent = this.event;
        if (z) {
            // A null page list adds nothing and does not stop paging.
            RealmList realmList2 = (RealmList) objArr[0];
            if (realmList2 != null) {
                realmList.addAll(realmList2);
            }
            // With a minimum of 20, for example, 5 products plus a next page repeat the search,
            // while 25 products are delivered at once.
            if (realmList.size() < AppUtils.getMinProductCount() && searchResultPage.getPageInfo().hasNextPage()) {
                // The cursor is read by key, not through getCursor, and the edge list must be
                // non-empty.
                AppSession.searchByQuery(activity, str, str2, list, (String) ((ApiModels.ProductEdge) list2.get(list2.size() - 1)).get("cursor"), sortOption, itemsCallback, realmList, null);
                return;
            }
            // The filters come from the event's response, so on this path the event must be a
            // CartLoadedEvent with data present.
            itemsCallback.onItemsLoaded(realmList, (String) ((ApiModels.ProductEdge) list2.get(list2.size() - 1)).get("cursor"), realmList.size(), searchResultPage.getPageInfo().hasNextPage(), (List) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getProducts().get("productFilters"), searchResultPage.getTotalCount());
            return;
        }
        // On failure the total count is still passed, together with an empty list and no cursor.
        itemsCallback.onItemsLoaded(new RealmList(), null, 0, searchResultPage.getPageInfo().hasNextPage(), null, searchResultPage.getTotalCount());
    }
}
