/*
 * Result callback that moves delivery onto the main thread: each result, with its flag and
 * arguments, is posted together with the wrapped callback and a ProductItem as a ResultRunnable.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.ProductItem;
import app.shopify.ResultCallback;

public class MainThreadCallback implements ResultCallback
{
    public final ResultCallback callback;
    public final ProductItem resultHandler;

    public MainThreadCallback(ResultCallback callback,  ProductItem resultHandler)
    {
        this.callback = callback;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onResult(boolean z, @Nullable Object... objArr)
    {
        // post always queues, so the runnable runs later even when onResult is already called on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(z, objArr, this.callback, this.resultHandler));
    }
}
