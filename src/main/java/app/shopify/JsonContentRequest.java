/*
 * A Volley JSON object request whose headers are the map returned by getHeaders below.
 */
package app.shopify;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class JsonContentRequest extends JsonObjectRequest {
    public JsonContentRequest(int i10, String str, JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(i10, str, jSONObject, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley sends whatever map getHeaders returns, so this content-type and application/json
        // pair decides the request headers.
        return androidx.constraintlayout.core.state.l_2.c("content-type", "application/json");
    }
}
