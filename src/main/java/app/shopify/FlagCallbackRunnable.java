/*
 * Main-thread step that records a successful load on the application singleton and then reports
 * the flag to a BooleanListener.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.analytics.BooleanListener;

public final class FlagCallbackRunnable implements Runnable {
    public final boolean $success;
    public final BooleanListener $callback;

   @Override
   public final void run() {
      boolean success = this.$success;
      BooleanListener callback = this.$callback;
      // A failure leaves loadSucceeded unchanged; it does not clear the flag.
      if(success) {
         BelritoApplication.instance.loadSucceeded = true;
      }

      callback.onComplete(success);
   }

   public FlagCallbackRunnable(boolean success, BooleanListener callback) {
      this.$success = success;
      this.$callback = callback;
   }
}
