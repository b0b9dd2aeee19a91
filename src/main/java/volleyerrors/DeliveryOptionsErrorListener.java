package volleyerrors;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed delivery options request: logged, and the callback gets false with the message. */
public final class DeliveryOptionsErrorListener implements Response.ErrorListener {
    public final ResultCallback callback;

    public DeliveryOptionsErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorLogger.log("delivery_options", error, "Shop", "fetchDeliveryOptions", null);
        callback.onResult(false, error.getMessage());
    }
}
