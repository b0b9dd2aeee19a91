/*
 * Translation callback for product lists that only moves work to the main thread. It posts a
 * ProductVariantUpdateRunnable, which applies the translations to targetList and forwards it to
 * the inner callback.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.shopify.ResultCallback;

/**
 * ResultCallback that dispatches the inner payload onto the main thread before forwarding.
 */
public class HandlerPostCallback implements ResultCallback {

    public final ArrayList keyList;

    public final List targetList;

    public final ResultCallback callback;

    public HandlerPostCallback(ArrayList keyList, List targetList, ResultCallback callback) {
        this.keyList = keyList;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        Handler handler = new Handler(Looper.getMainLooper());
        // A new main-looper Handler is created on each call, and the success flag and raw result
        // are handed over unchanged.
        handler.post(new ProductVariantUpdateRunnable(success, result, keyList, targetList, callback));
    }
}
