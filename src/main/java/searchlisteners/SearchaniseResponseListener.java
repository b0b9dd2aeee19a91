package searchlisteners;

import com.android.volley.Response;

import org.json.JSONObject;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;

/** Searchanise's answer to a search (SearchApi.request): the JSON goes to the callback. */
public final class SearchaniseResponseListener implements Response.Listener<JSONObject> {
    public final ResultCallback callback;
    public final String request;

    public SearchaniseResponseListener(ResultCallback callback, String request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            callback.onResult(true, response);
        } catch (Exception e) {
            ErrorLogger.log(request, e, "Searchanise", "searchanise", null);
            callback.onResult(false);
        }
    }
}
