/*
 * ResultCallback that moves each reported result onto the main thread as a CompletionCounter, so
 * every increment of the shared counter and the final callback run there. Only the success flag is
 * used; extra arguments are ignored.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.BooleanCallback;

public class MainThreadCountingCallback implements ResultCallback {
    public final BooleanCallback callback;
    public final int expectedCount;
    public final AtomicInteger counter;

    public MainThreadCountingCallback(AtomicInteger counter, int expectedCount, BooleanCallback callback) {
        this.counter = counter;
        this.expectedCount = expectedCount;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        new Handler(Looper.getMainLooper())
                .post(new CompletionCounter(counter, success, expectedCount, callback));
    }
}
