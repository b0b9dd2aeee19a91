/*
 * Runs on the UI thread and turns a loaded products response into list items. It copies any
 * previously loaded items into a fresh RealmList and reads the products connection from the
 * response. It then maps the connection's edges to ProductItem objects and hands them to
 * UserSession.translateListBatch. That call's CollectionsResultPoster receives the earlier items,
 * the connection, the activity, the edges, the sort option and the listener. An empty page goes
 * straight to the listener with an empty list and the page's hasNextPage flag.
 */
package app.shopify;

import android.app.Activity;

import app.analytics.DtoMapper;
import app.analytics.ItemsCallback;
import app.analytics.UserSession;
import app.model.ProductItem;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;

import java.util.List;

public final class ProductsLoadTask implements Runnable {
    public final RealmList $realm;
    public final CartEvent $result;
    public final Activity $activity;
    public final SortOption $cache;
    public final ItemsCallback $listener;

   @Override
   public final void run() {
      final RealmList realm = this.$realm;
      final CartEvent result = this.$result;
      final Activity activity = this.$activity;
      final SortOption cache = this.$cache;
      final ItemsCallback listener = this.$listener;
      // A new list is built here instead of passing on the caller's list; a null earlier list
      // simply adds nothing.
      final RealmList allProductsAry = new RealmList<>();
      if(realm != null) {
         allProductsAry.addAll(realm);
      }

      final ApiModels.ProductConnection shopifyProducts = (ApiModels.ProductConnection)((ApiModels.OrderWrapper)((CartEvent.CartLoadedEvent)result).response.data).getFieldValue("products");
      List<ApiModels.ProductEdge> products = shopifyProducts.getEdges();
      if(products.size() > 0) {
         RealmList<ProductItem> productList = DtoMapper.toProductList(products);
         io.realm.Realm.getDefaultInstance();
         UserSession.translateListBatch(productList, new CollectionsResultPoster(allProductsAry, shopifyProducts, activity, products, cache, listener));
      } else {
         listener.onItemsLoaded(new RealmList<>(), null, 0, shopifyProducts.getPageInfo().hasNextPage(), null, 0);
      }

   }

   public ProductsLoadTask(RealmList realm, CartEvent result, Activity activity, SortOption cache, ItemsCallback listener) {
      this.$realm = realm;
      this.$result = result;
      this.$activity = activity;
      this.$cache = cache;
      this.$listener = listener;
   }
}
