/*
 * A Volley error listener that logs the failed request, its error and two fixed labels through
 * ErrorLogger, then reports failure to the callback.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;

/**
 * Volley error handler for the request of the translation service's languages: reports under
 * "getLanguages", then gives false to the callback.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    public final String request;
    public final ResultCallback callback;

    public RequestErrorHandler(String request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.log(request, volleyError, "Weglot", "getLanguages", null);
        // Called after the log line, so the callback receives false on any Volley error.
        callback.onResult(false);
    }
}
