/*
 * Receives the CartEvent from a products request and posts an AutomaticProductsLoader to the main
 * thread. The loader gets the event plus the objects captured at construction: the request
 * context, an AtomicBoolean, a listener, a RealmList, a payload, a list and a position map. invoke
 * does no processing of its own. The mutable objects are passed on as the same instances, so any
 * change the loader makes to them is visible to every other holder.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.BooleanListener;
import app.model.SerializablePayload;
import app.view.ApiModels;
import app.view.CartEvent;
import io.realm.RealmList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostToMainHandler implements Function1 {
    public final ApiModels.RequestContext $client;
    public final AtomicBoolean $sent;
    public final BooleanListener $callback;
    public final RealmList $realm;
    public final SerializablePayload $handle;
    public final List $all;
    public final HashMap $newPos;

   @Override
   public final Object invoke(Object result) {
      ApiModels.RequestContext client = this.$client;
      AtomicBoolean sent = this.$sent;
      BooleanListener callback = this.$callback;
      RealmList realm = this.$realm;
      SerializablePayload handle = this.$handle;
      List all = this.$all;
      HashMap newPos = this.$newPos;
      CartEvent event = (CartEvent)result;
      (new Handler(Looper.getMainLooper())).post(new AutomaticProductsLoader(event, client, sent, callback, realm, handle, all, newPos));
      return Unit.INSTANCE;
   }

   public PostToMainHandler(ApiModels.RequestContext client, AtomicBoolean sent, BooleanListener callback, RealmList realm, SerializablePayload handle, List all, HashMap newPos) {
      this.$client = client;
      this.$sent = sent;
      this.$callback = callback;
      this.$realm = realm;
      this.$handle = handle;
      this.$all = all;
      this.$newPos = newPos;
   }
}
