/*
 * Wraps a BooleanCallback as a ResultCallback; only the success flag reaches the delegate, and any
 * extra result arguments are discarded.
 */
package app.shopify;

import androidx.annotation.Nullable;

import app.analytics.BooleanCallback;

public class ResultRelay implements ResultCallback {
    public final BooleanCallback delegate;

    @Override
    public void onResult(boolean success, @Nullable Object... arguments) {
        delegate.onResult(success);
    }

    public ResultRelay(BooleanCallback callback){
        this.delegate = callback;
    }
}
