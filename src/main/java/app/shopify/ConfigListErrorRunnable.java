/*
 * Carries the failed request's exception and request id to a later run, which logs the failure and
 * then reports it.
 */
package app.shopify;

import io.swagger.client.ApiException;

/** The list of the account's apps (/api/config/list) could not be loaded: logged, and the callback told. */
public final class ConfigListErrorRunnable implements Runnable {
    public final ApiException error;
    public final String requestId;
    public final ResultCallback callback;

    public ConfigListErrorRunnable(ApiException error, String requestId, ResultCallback callback) {
        this.error = error;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Logged with an empty request, the Backend source, the endpoint path and the request id;
        // then onResult(false) is called with no result values.
        ErrorLogger.log("", error, "Backend", "/api/config/list", requestId);
        callback.onResult(false);
    }
}
