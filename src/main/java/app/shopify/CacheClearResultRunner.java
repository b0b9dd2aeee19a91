/*
 * Reports a stored success flag to a BooleanCallback when run, clearing the application cache
 * before reporting true; a false flag is reported without touching the cache. Both values are
 * captured at construction so the runnable can be posted and run later.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import app.analytics.BooleanCallback;

public final class CacheClearResultRunner implements Runnable {
    public final BooleanCallback callback;
    public final boolean success;

    public CacheClearResultRunner(boolean success, BooleanCallback booleanCallback) {
        this.success = success;
        this.callback = booleanCallback;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        BooleanCallback booleanCallback = this.callback;
        if (success) {
            BelritoApplication.instance.clearCache();
            booleanCallback.onResult(true);
        } else {
            booleanCallback.onResult(false);
        }
    }
}
