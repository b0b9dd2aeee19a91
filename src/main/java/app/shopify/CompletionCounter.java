/*
 * Counts one finished operation out of an expected total and, when the shared counter reaches that
 * total, reports true to the callback. The cache is cleared only if the operation that brings the
 * count to the total succeeded; earlier flags have no effect on clearing.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.BooleanCallback;

public final class CompletionCounter implements Runnable {
    public final BooleanCallback callback;
    public final AtomicInteger counter;
    public final int expectedCount;
    public final boolean shouldClear;

    public CompletionCounter(AtomicInteger atomicInteger, boolean success, int expected, BooleanCallback booleanCallback) {
        this.counter = atomicInteger;
        this.shouldClear = success;
        this.expectedCount = expected;
        this.callback = booleanCallback;
    }

    @Override
    public final void run() {
        AtomicInteger atomicInteger = this.counter;
        boolean clear = this.shouldClear;
        int expected = this.expectedCount;
        BooleanCallback booleanCallback = this.callback;
        // The increment happens before either check, so failures count toward the total just as
        // successes do.
        atomicInteger.getAndIncrement();
        if (clear) {
            if (atomicInteger.get() == expected) {
                BelritoApplication.instance.clearCache();
                booleanCallback.onResult(true);
                return;
            }
            return;
        }
        // Example: with expected 2, a success makes the count 1 and does nothing; a later failure
        // makes it 2 and reports true without clearing the cache.
        if (atomicInteger.get() == expected) {
            booleanCallback.onResult(true);
        }
    }
}
