/*
 * Handles the CartEvent from the all-products query and always reports back through the activity's
 * UI thread. A loaded event with errors is logged and passed to an ItemsFailureRunnable with the
 * argument 1. If AppSession.isAccessDenied returns true for that event, it is instead processed
 * like a clean response by ProductsLoadTask, using the captured list and sort option. Any event
 * that is not a loaded event is logged and handed to a separate runnable.
 */
package app.shopify;

import android.app.Activity;

import app.analytics.ItemsCallback;
import app.callback.ItemsFailureRunnable;
import app.model.SortOption;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductsFetchCallback implements Function1 {
    public final ApiModels.RequestContext client;
    public final Activity activity;
    public final ItemsCallback listener;
    public final RealmList realm;
    public final SortOption cache;

   @Override
   public final Object invoke(Object result) {
      ApiModels.RequestContext client = this.client;
      Activity activity = this.activity;
      ItemsCallback listener = this.listener;
      RealmList realm = this.realm;
      SortOption cache = this.cache;
      CartEvent event = (CartEvent)result;
      if(event instanceof CartEvent.CartLoadedEvent) {
         // Errors alone do not stop the load: when isAccessDenied is true, the response still goes
         // to ProductsLoadTask, which reads its products field.
         if(((CartEvent.CartLoadedEvent)event).response.hasErrors && !AppSession.isAccessDenied(event)) {
            ErrorLogger.log(client, event, "Shopify", "getAllShopifyProducts", null);
            activity.runOnUiThread(new ItemsFailureRunnable(listener, 1));
         } else {
            activity.runOnUiThread(new ProductsLoadTask(realm, event, activity, cache, listener));
         }
      } else {
         ErrorLogger.log(client, event, "Shopify", "getAllShopifyProducts", null);
         activity.runOnUiThread(new com.appsflyer.internal.c_2(listener, 3));
      }

      return Unit.INSTANCE;
   }

   public ProductsFetchCallback(ApiModels.RequestContext client, Activity activity, ItemsCallback listener, RealmList realm, SortOption cache) {
      this.client = client;
      this.activity = activity;
      this.listener = listener;
      this.realm = realm;
      this.cache = cache;
   }
}
