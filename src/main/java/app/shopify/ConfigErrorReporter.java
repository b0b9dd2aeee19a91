/*
 * Reports a failed initial-data configuration request by logging the ApiException with the request
 * tag, then telling the callback the call failed with no results.
 */
package app.shopify;

import io.swagger.client.ApiException;

public final class ConfigErrorReporter implements Runnable {
    public final ResultCallback callback;
    public final ApiException exception;
    public final String tag;

    public ConfigErrorReporter(final ApiException exception, final String tag, final ResultCallback callback) {
        this.exception = exception;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ApiException exception = this.exception;
        String tag = this.tag;
        ResultCallback callback = this.callback;
        // Logging happens before the callback, so the failure is recorded even if the callback
        // throws.
        ErrorLogger.log("", exception, "Brightcart", "/api/config/initial-data", tag);
        callback.onResult(false);
    }
}
