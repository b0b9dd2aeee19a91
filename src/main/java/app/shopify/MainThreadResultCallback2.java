/*
 * Only the success flag crosses to the main thread, where a CacheClearResultRunner gets it with
 * the listener; values are dropped.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.analytics.BooleanCallback;

/**
 * Posts the result of a {@link ResultCallback} to the main thread.
 */
public class MainThreadResultCallback2 implements ResultCallback {
    public final BooleanCallback listener;

    public MainThreadResultCallback2(BooleanCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... values) {
        new Handler(Looper.getMainLooper()).post(new CacheClearResultRunner(success, listener));
    }
}
