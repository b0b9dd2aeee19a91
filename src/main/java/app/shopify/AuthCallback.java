/*
 * Receives a success flag together with zero or more result values, such as an error message or a
 * returned record.
 */
package app.shopify;

import androidx.annotation.Nullable;

public interface AuthCallback {
   void onResult(boolean success, @Nullable Object... result);
}
