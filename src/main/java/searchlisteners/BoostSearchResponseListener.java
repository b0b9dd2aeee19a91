/*
 * Passes a successful JSON answer to the callback and, if the callback throws, logs the exception
 * under this listener's provider name and key, then reports failure to the same callback.
 * Subclasses change only those two names.
 */
package searchlisteners;

import com.android.volley.Response;

import org.json.JSONObject;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;

/** BoostSearch's answer to a search (SearchApi.request): the JSON goes to the callback. */
public class BoostSearchResponseListener implements Response.Listener<JSONObject> {
    public final ResultCallback callback;
    public final String request;
    /** The provider and the key under which a failure is reported. */
    private final String provider;
    private final String key;

    public BoostSearchResponseListener(ResultCallback callback, String request) {
        this(callback, request, "BoostSearch", "boostSearch");
    }

    /**
     * Package-private, so only subclasses here can choose another provider name and key; public
     * callers get the defaults.
     */
    BoostSearchResponseListener(ResultCallback callback, String request, String provider, String key) {
        this.callback = callback;
        this.request = request;
        this.provider = provider;
        this.key = key;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            callback.onResult(true, response);
        } catch (Exception e) {
            ErrorLogger.log(request, e, provider, key, null);
            // The callback may thus be called twice, first with true and then with false; an
            // exception from this second call is not caught.
            callback.onResult(false);
        }
    }
}
