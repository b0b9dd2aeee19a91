/*
 * Volley listener that passes a search response's JSON object straight to the ResultCallback as a
 * success.
 */
package app.shopify;

import com.android.volley.Response;

import org.json.JSONObject;

public final class SearchSpringResponseListener implements Response.Listener {
    public final ResultCallback callback;
    public final String request;

    public SearchSpringResponseListener(ResultCallback resultCallback, String str) {
        this.callback = resultCallback;
        this.request = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ResultCallback resultCallback = this.callback;
        String str = this.request;
        JSONObject jSONObject = (JSONObject) obj;
        try {
            resultCallback.onResult(true, jSONObject);
        } catch (Exception e) {
            ErrorLogger.log(str, e, "SearchSpring", "searchSpring", null);
            resultCallback.onResult(false);
        }
    }
}
