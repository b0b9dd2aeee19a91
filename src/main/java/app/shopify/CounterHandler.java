/*
 * Receives the CartEvent from a products-by-ids request and moves its handling to the main thread
 * by posting a ProductsByIdsTask. The task is built with the captured request context,
 * AtomicInteger, id count and BooleanCallback. The AtomicInteger is handed on as the same object,
 * so tasks created from handlers that share one counter see the same instance.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.BooleanCallback;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterHandler implements Function1 {
    public final ApiModels.RequestContext $client;
    public final AtomicInteger $counter;
    public final int $idCount;
    public final BooleanCallback $callback;

   @Override
   public final Object invoke(Object result) {
      ApiModels.RequestContext client = this.$client;
      AtomicInteger counter = this.$counter;
      int idCount = this.$idCount;
      BooleanCallback callback = this.$callback;
      CartEvent event = (CartEvent)result;
      (new Handler(Looper.getMainLooper())).post(new ProductsByIdsTask(event, client, counter, idCount, callback));
      return Unit.INSTANCE;
   }

   public CounterHandler(ApiModels.RequestContext client, AtomicInteger counter, int idCount, BooleanCallback callback) {
      this.$client = client;
      this.$counter = counter;
      this.$idCount = idCount;
      this.$callback = callback;
   }
}
