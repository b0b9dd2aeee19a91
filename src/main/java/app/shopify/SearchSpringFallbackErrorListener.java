/*
 * Volley error listener used for the fallback search request. Its handling matches the primary
 * listener: it logs the request and error under the same tags and reports false to the
 * ResultCallback.
 */
package app.shopify;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchSpringFallbackErrorListener implements Response.ErrorListener {
    public final ResultCallback callback;
    public final String request;

    public SearchSpringFallbackErrorListener(String str, ResultCallback resultCallback) {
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
