/*
 * Receives a success flag plus any number of result values, possibly none.
 */
package app.shopify;

import androidx.annotation.Nullable;

public interface ResultCallback {
   void onResult(boolean success, @Nullable Object... result);
}
