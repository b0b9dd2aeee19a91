package app.shopify;

import android.app.Activity;

import app.analytics.DtoMapper;
import app.analytics.ItemsCallback;
import app.analytics.UserSession;
import app.model.ProductItem;
import app.model.SortOption;
import app.view.ApiModels;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Maps the products of a result page and hands them to {@link UserSession}
 * together with the cached ones; an empty page is reported to the listener directly.
 */
public final class ProductsLoadTask2 implements Runnable {
    public final RealmList cachedProducts;
    public final ApiModels.CollectionNode response;
    public final Activity activity;
    public final String cursor;
    public final ItemsCallback listener;
    public final SortOption filter;
    public final ArrayList results;

    public ProductsLoadTask2(RealmList cachedProducts, ApiModels.CollectionNode response, Activity activity, String cursor, ItemsCallback listener, SortOption filter, ArrayList results) {
        this.cachedProducts = cachedProducts;
        this.response = response;
        this.activity = activity;
        this.cursor = cursor;
        this.listener = listener;
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void run() {
        // Starts from a copy of the cached products so the page results are added after them; a
        // null cache starts the list empty.
        RealmList productsToReturn = new RealmList();
        if (cachedProducts != null) productsToReturn.addAll(cachedProducts);

        // An empty page skips mapping and the session call, and reports zero items while still
        // passing on whether a next page exists and the filters the page offers.
        if (response.getProducts().getEdges().size() > 0) {
            RealmList<ProductItem> products = DtoMapper.toProductList(response.getProducts().getEdges());
            Realm realm = Realm.getDefaultInstance();
            // The poster carries the cached list and request context so the merged result can be
            // delivered on the main thread.
            UserSession.translateListBatch(products, new ProductsResultPoster(productsToReturn, response, activity, cursor, listener, filter, results));
            realm.close();
        } else {
            // The listener gets an empty list rather than the cached products, so callers must
            // keep their own copy of earlier items.
            listener.onItemsLoaded(new RealmList<>(),
                    null, 0, response.getProducts().getPageInfo().hasNextPage(),
                    response.getProducts().getFilters(), 0);
        }
    }
}
