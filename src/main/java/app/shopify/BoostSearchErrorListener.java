/*
 * Volley error listener for a search request: it logs the failed request string together with the
 * Volley error, then reports false to the waiting ResultCallback with no further detail.
 */
package app.shopify;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BoostSearchErrorListener implements Response.ErrorListener {
    public final ResultCallback callback;
    public final String request;

    public BoostSearchErrorListener(String str, ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.request = str;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String str = this.request;
        ResultCallback resultCallback = this.callback;
        ErrorLogger.log(str, volleyError, "BoostSearch", "searhaniseRequest", null);
        resultCallback.onResult(false);
    }
}
