/*
 * Handles the response to a product query for one collection id. Failure events, erroring
 * responses that are not an access-denied case, and empty data are logged under
 * getProductsByShopifyCategoryId and reported at once with all values null and a count of zero.
 * Otherwise the node is read as a collection. Its products go to ProductsLoadTask2 on the UI
 * thread, and a missing node or product set is reported through a separate UI-thread runnable.
 */
package app.shopify;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;

public final class ProductsByCategoryHandler implements Function1 {
    public final Activity activity;
    public final RealmList cachedProducts;
    public final ItemsCallback callback;
    public final String collectionId;
    public final ApiModels.RequestContext context;
    public final SortOption filterCallback;
    public final ArrayList products;

    public ProductsByCategoryHandler(ApiModels.RequestContext requestContext, ItemsCallback itemsCallback, Activity activity, RealmList realmList, String str, SortOption sortOption, ArrayList arrayList) {
        this.context = requestContext;
        this.callback = itemsCallback;
        this.activity = activity;
        this.cachedProducts = realmList;
        this.collectionId = str;
        this.filterCallback = sortOption;
        this.products = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.context;
        ItemsCallback itemsCallback = this.callback;
        Activity activity = this.activity;
        RealmList realmList = this.cachedProducts;
        String str = this.collectionId;
        SortOption sortOption = this.filterCallback;
        ArrayList arrayList = this.products;
        CartEvent cartEvent = (CartEvent) obj;
        if (!(cartEvent instanceof CartEvent.CartLoadedEvent)) {
            // A failure event is logged and reported with every value null and a count of zero.
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getProductsByShopifyCategoryId", null);
            itemsCallback.onItemsLoaded(null, null, null, null, null, 0);
        } else if (!((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors || AppSession.isAccessDenied(cartEvent)) {
            // Data can be null even when errors were tolerated above, so this case reports the
            // same empty result.
            if (((CartEvent.CartLoadedEvent) cartEvent).response.data == null) {
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getProductsByShopifyCategoryId", null);
                itemsCallback.onItemsLoaded(null, null, null, null, null, 0);
            } else {
                ApiModels.CollectionNode collectionNode = (ApiModels.CollectionNode) ((ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) cartEvent).response.data).getNode();
                if (collectionNode == null || collectionNode.getProducts() == null) {
                    // Only this path and the next one use the Activity to run on the UI thread;
                    // the failure reports run on whatever thread delivered the event.
                    activity.runOnUiThread(new androidx.core.view.k_2(itemsCallback, 5));
                } else {
                    // ProductsLoadTask2 receives the collection node together with the cached
                    // products, collection id, sort option and list that the handler was built
                    // with.
                    activity.runOnUiThread(new ProductsLoadTask2(realmList, collectionNode, activity, str, itemsCallback, sortOption, arrayList));
                }
            }
        } else {
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getProductsByShopifyCategoryId", null);
            itemsCallback.onItemsLoaded(null, null, null, null, null, 0);
        }
        return Unit.INSTANCE;
    }
}
