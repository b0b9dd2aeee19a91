/*
 * Volley error listener for a Weglot request. It logs the request JSON and the error under service
 * "Weglot" with the tag, reports false to the callback and then prints the stack trace.
 */
package app.analytics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;

public final class WeglotErrorListener implements Response.ErrorListener {
	public final JSONObject request;
	public final String tag;
	public final ResultCallback callback;

	public WeglotErrorListener(JSONObject request, String tag, ResultCallback callback) {
		this.request = request;
		this.tag = tag;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ErrorLogger.log(request, error, "Weglot", tag, null);
		callback.onResult(false);
		error.printStackTrace();
	}
}
