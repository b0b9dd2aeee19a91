/*
 * Passes results through to a wrapped ResultCallback on success, but drops any failure payload so
 * the delegate receives only false.
 */
package app.shopify;

import androidx.annotation.Nullable;

public class ForwardingCallback implements ResultCallback {
    public final ResultCallback callback;

   public ForwardingCallback(ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(final boolean success, @Nullable final Object... result) {
      if(success) {
         this.callback.onResult(true, result);
      } else {
         this.callback.onResult(false);
      }

   }
}
