/*
 * ResultCallback that hands each result to the main thread. It posts a BlogArticlesTask carrying
 * the success flag and values, plus the tag, status, request context and CartEvent captured at
 * construction. onResult returns before the task runs. Tasks posted to the main looper run in the
 * order they were posted.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.view.ApiModels;
import app.view.CartEvent;

public final class MainThreadCallback implements ResultCallback {
    public final ResultCallback $callback;
    public final String $tag;
    public final boolean $status;
    public final ApiModels.RequestContext $client;
    public final CartEvent $result;

   @Override
   public final void onResult(final boolean success, final Object[] result) {
      ResultCallback callback = this.$callback;
      String tag = this.$tag;
      final boolean status = this.$status;
      final ApiModels.RequestContext client = this.$client;
      final CartEvent event = this.$result;
      Handler handler = new Handler(Looper.getMainLooper());
      BlogArticlesTask task = new BlogArticlesTask(success, callback, result, tag, status, client, event);
      handler.post(task);
   }

   public MainThreadCallback(ResultCallback callback, String tag, boolean status, ApiModels.RequestContext client, CartEvent result) {
      this.$callback = callback;
      this.$tag = tag;
      this.$status = status;
      this.$client = client;
      this.$result = result;
   }
}
