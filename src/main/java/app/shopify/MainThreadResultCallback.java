/*
 * Adapts a ResultCallback to a BooleanListener by posting a FlagCallbackRunnable to the main
 * thread. Any result values are ignored, and only the success flag is kept.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.analytics.BooleanListener;

public class MainThreadResultCallback implements ResultCallback {
    public final BooleanListener callback;

   public MainThreadResultCallback(BooleanListener callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(final boolean success, @Nullable final Object... result) {
      Handler handler = new Handler(Looper.getMainLooper());
      BooleanListener callback = this.callback;
      handler.post(new FlagCallbackRunnable(success, callback));
   }
}
