/*
 * Volley error listener for a search request. It logs the request string with the error under the
 * same service and operation tags, then reports false to the ResultCallback.
 */
package app.shopify;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchSpringErrorListener implements Response.ErrorListener {
    public final ResultCallback callback;
    public final String request;

    public SearchSpringErrorListener(String str, ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.request = str;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String str = this.request;
        ResultCallback resultCallback = this.callback;
        ErrorLogger.log(str, volleyError, "SearchSpring", "searchSpring", null);
        resultCallback.onResult(false);
    }
}
