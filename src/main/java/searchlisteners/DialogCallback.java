/*
 * Handles Volley's error path for the same request: logs the error under the same provider name
 * and key as the default success listener, then tells the callback false.
 */
package searchlisteners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;

/** Boost search's failed request (SearchApi.request): reported, and the callback gets false. */
public final class DialogCallback implements Response.ErrorListener {
    public final String request;
    public final ResultCallback callback;

    public DialogCallback(String request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorLogger.log(request, error, "BoostSearch", "boostSearch", null);
        callback.onResult(false);
    }
}
