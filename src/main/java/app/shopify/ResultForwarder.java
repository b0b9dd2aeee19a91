/*
 * Adapts a BooleanCallback to ResultCallback by passing on only the success flag and dropping any
 * extra arguments, such as a map or a response object.
 */
package app.shopify;

import androidx.annotation.Nullable;

import app.analytics.BooleanCallback;

public class ResultForwarder implements ResultCallback {
    public final BooleanCallback delegate;

    @Override
    public void onResult(boolean success, @Nullable Object... arguments) {
        delegate.onResult(success);
    }

    public ResultForwarder(BooleanCallback callback){
        this.delegate = callback;
    }

}
