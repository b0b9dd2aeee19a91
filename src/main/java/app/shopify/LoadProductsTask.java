/*
 * Converts a loaded product-page response into ProductItem records and passes them, with
 * everything needed to finish, to an asynchronous UserSession save. Products already loaded are
 * copied into a fresh RealmList first, so the caller's list is not changed here. Edges whose node
 * is null, is not ProductData, or maps to null are skipped. A page with no edges ends at once with
 * an empty list, the hasNextPage flag, the product filters and the total count.
 */
package app.shopify;

import android.app.Activity;

import java.util.List;

import app.analytics.DtoMapper;
import app.analytics.ItemsCallback;
import app.analytics.UserSession;
import app.model.ProductItem;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.Realm;
import io.realm.RealmList;

public final class LoadProductsTask implements Runnable {
    public final ItemsCallback callback;
    public final Activity activity;
    public final RealmList cachedProducts;
    public final String collectionId;
    public final SortOption filterCallback;
    public final List products;
    public final CartEvent result;
    public final String sortKey;

    public LoadProductsTask(RealmList realmList, CartEvent cartEvent, Activity activity, String str, String str2, List list, SortOption sortOption, ItemsCallback itemsCallback) {
        this.cachedProducts = realmList;
        this.result = cartEvent;
        this.activity = activity;
        this.collectionId = str;
        this.sortKey = str2;
        this.products = list;
        this.filterCallback = sortOption;
        this.callback = itemsCallback;
    }

    @Override
    public final void run() {
        RealmList realmList = this.cachedProducts;
        CartEvent cartEvent = this.result;
        Activity activity = this.activity;
        String str = this.collectionId;
        String str2 = this.sortKey;
        List list = this.products;
        SortOption sortOption = this.filterCallback;
        ItemsCallback itemsCallback = this.callback;
        // realmList2 starts as a copy of the cached products, or empty when none were passed, and
        // is handed to MainThreadResultCallback3.
        RealmList realmList2 = new RealmList<>();
        if (realmList != null) {
            realmList2.addAll(realmList);
        }
        CartEvent.CartLoadedEvent cartLoadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
        ApiModels.ProductConnection data = ((ApiModels.OrderWrapper) cartLoadedEvent.response.data).getProducts();
        List<ApiModels.ProductEdge> productEdges = (List) data.get("edges");
        // The edge count decides between saving new items and reporting an empty page at once.
        if (productEdges.size() > 0) {
            RealmList realmList3 = new RealmList<>();
            for (ApiModels.ProductEdge productEdge : productEdges) {
                // The instanceof test also rejects a null node.
                if (productEdge != null && productEdge.get("node") instanceof ApiModels.ProductData) {
                    ProductItem item = DtoMapper.toProduct((ApiModels.ProductData) productEdge.get("node"));
                    // DtoMapper can return null for a node; such nodes are dropped, so realmList3
                    // can be shorter than the edge list.
                    if (item != null) {
                        realmList3.add(item);
                    }
                }
            }
            Realm.getDefaultInstance();
            // Saving is asynchronous; the rest of the work happens in MainThreadResultCallback3 once it
            // finishes.
            UserSession.translateListAndSave(realmList3, new MainThreadResultCallback3(realmList2, data, activity, str, str2, list, productEdges, sortOption, itemsCallback, cartEvent));
            return;
        }
        // On the empty path the second and third values are null and 0, and the cached products
        // are not included in what is reported.
        itemsCallback.onItemsLoaded(new RealmList<>(), null, 0, data.getPageInfo().hasNextPage(), (List) ((ApiModels.OrderWrapper) cartLoadedEvent.response.data).getProducts().get("productFilters"), data.getTotalCount());
    }
}
