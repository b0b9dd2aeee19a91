/*
 * Handles the CartEvent from a product search request and always reports through the activity's UI
 * thread. A loaded event with errors, for which AppSession.isAccessDenied is false, is logged and
 * passed with the listener to one runnable. Otherwise the response goes to LoadProductsTask
 * together with the earlier items, search query, tag, available options and sort option. Any event
 * that is not a loaded event is logged and passed to a different runnable. invoke only routes the
 * event and returns Unit.
 */
package app.shopify;

import android.app.Activity;

import java.util.List;

import app.analytics.ItemsCallback;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchProductsHandler implements Function1 {
    public final ApiModels.RequestContext $client;
    public final Activity $activity;
    public final ItemsCallback $listener;
    public final RealmList $realm;
    public final String $query;
    public final String $tag;
    public final List $availableOptions;
    public final SortOption $cache;

   @Override
   public final Object invoke(Object result) {
      ApiModels.RequestContext client = this.$client;
      Activity activity = this.$activity;
      ItemsCallback listener = this.$listener;
      RealmList realm = this.$realm;
      String query = this.$query;
      String tag = this.$tag;
      List availableOptions = this.$availableOptions;
      SortOption cache = this.$cache;
      CartEvent event = (CartEvent)result;
      if(event instanceof CartEvent.CartLoadedEvent) {
         // When isAccessDenied is true, the errors do not count as a failure and the search
         // results are still loaded.
         if(((CartEvent.CartLoadedEvent)event).response.hasErrors && !AppSession.isAccessDenied(event)) {
            ErrorLogger.log(client, event, "Shopify", "getShopifySearchProducts", null);
            activity.runOnUiThread(new com.appsflyer.internal.d_2(listener, 1));
         } else {
            activity.runOnUiThread(new LoadProductsTask(realm, event, activity, query, tag, availableOptions, cache, listener));
         }
      } else {
         ErrorLogger.log(client, event, "Shopify", "getShopifySearchProducts", null);
         activity.runOnUiThread(new androidx.appcompat.widget.a_2(listener, 5));
      }

      return Unit.INSTANCE;
   }

   public SearchProductsHandler(ApiModels.RequestContext client, Activity activity, ItemsCallback listener, RealmList realm, String query, String tag, List availableOptions, SortOption cache) {
      this.$client = client;
      this.$activity = activity;
      this.$listener = listener;
      this.$realm = realm;
      this.$query = query;
      this.$tag = tag;
      this.$availableOptions = availableOptions;
      this.$cache = cache;
   }
}
