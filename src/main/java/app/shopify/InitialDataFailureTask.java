/*
 * Handles a failed initial-data request on the thread it is posted to. The error is logged with
 * the current language and the request id. Then the fetch either starts again, with the status
 * code passed on, or InitialDataLoader takes over with the error and status code.
 */
package app.shopify;

import io.swagger.client.ApiException;

import app.analytics.AppUtils;

/**
 * The initial data could not be loaded: the failure is logged with its request id, the call is
 * retried once, and after that the saved copy (or the error) takes over, as InitialDataLoader does.
 */
public final class InitialDataFailureTask implements Runnable {
    public final MainThreadApiCallback callback;
    public final ApiException error;
    public final String requestId;
    public final int statusCode;

    public InitialDataFailureTask(MainThreadApiCallback callback, ApiException error, String requestId, int statusCode) {
        this.callback = callback;
        this.error = error;
        this.requestId = requestId;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        AppSession session = callback.repository;
        ErrorLogger.log("lang:" + AppUtils.getLanguage(), error, "Backend", "/api/config/initial-data", requestId);
        // Retries are counted per key, here "initialData", so the same key must be used wherever
        // this stage's retries are tracked.
        if (session.shouldRetry("initialData")) {
            AppSession.fetchInitialData(session, statusCode);
        } else {
            new InitialDataLoader(session, error, statusCode).run();
        }
    }
}
