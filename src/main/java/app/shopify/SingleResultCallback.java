/*
 * Adapts ResultCallback to AuthCallback, passing on true with only the first result on success, or
 * just false on failure.
 */
package app.shopify;

import androidx.annotation.Nullable;

public class SingleResultCallback implements ResultCallback {
    public final AuthCallback callback;

    public SingleResultCallback(final AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(final boolean success, @Nullable @org.jetbrains.annotations.Nullable final Object... results) {
        if (success) {
            // Success requires at least one result; an empty array throws
            // ArrayIndexOutOfBoundsException, and any results after the first are dropped.
            this.callback.onResult(true, results[0]);
        } else {
            this.callback.onResult(false);
        }
    }
}
