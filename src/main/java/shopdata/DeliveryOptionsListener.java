package shopdata;

import app.shopify.ResultCallback;
import com.android.volley.Response;
import org.json.JSONObject;

/** The shop's delivery options of the checkout: handed to the callback as they came. */
public final class DeliveryOptionsListener implements Response.Listener<JSONObject> {
    public final ResultCallback callback;

    public DeliveryOptionsListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onResult(true, response);
    }
}
