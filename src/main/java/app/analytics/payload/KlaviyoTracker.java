/*
 * Sends Klaviyo track events as fire-and-forget GET requests. An event JSON is started by
 * createEvent, then filled with "properties" and "customer_properties" objects that toJsonObject
 * builds from Gson payloads. That JSON is then Base64-encoded and URI-encoded into the track URL
 * by buildTrackUrl. sendRequest queues the URL on one shared Volley queue, which is created
 * lazily. Each public method is static, and the only state shared between calls is that queue.
 */
package app.analytics.payload;

import android.net.Uri;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.belrito.BelritoApplication;

import app.model.AppSetting;

import org.json.JSONObject;

/**
 * A wrapper for all the common methods related to Klaviyo
 */
public class KlaviyoTracker {
    
    
    public static void trackCollectionViewed(String collectionId,
                                             String collectionTitle) {
        // When Klaviyo is disabled, no event is built and no request is sent.
        if (!AppSetting.isKlaviyoEnabled()) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = createEvent("Collection Viewed");
            JSONObject properties = toJsonObject(new CollectionPayload(collectionId, collectionTitle));
            jsonObject.put("properties", properties);
            JSONObject customerProperties = toJsonObject(new CustomerProperties());
            jsonObject.put("customer_properties", customerProperties);
        } catch (Exception e) {
            // On any failure while building, the event becomes null. buildTrackUrl then gets an
            // empty Base64 string, and the GET is still sent with an empty data value.
            jsonObject = null;
        }
        sendRequest(buildTrackUrl(jsonObject));
    }
    
    /**
     * The bytes are encoded with NO_WRAP, so the result has no line breaks. Any exception,
     * including a null json argument, yields an empty string.
     */
    public static String toBase64(JSONObject json) {
        try {
            String payload = json.toString();
            byte[] byteData;
            byteData = Base64.encode(payload.getBytes(), Base64.NO_WRAP);
            return new String(byteData, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** The system property that points Klaviyo's API at another scheme and host (a stand-in). */
    public static final String ENDPOINT_PROPERTY = "belrito.klaviyo.endpoint";

    /** Klaviyo's API: https://a.klaviyo.com, unless belrito.klaviyo.endpoint names another. */
    public static String apiBase() {
        return System.getProperty(ENDPOINT_PROPERTY, "https://a.klaviyo.com");
    }

    public static String buildTrackUrl(JSONObject eventJson) {
        // Uri.encode escapes the "+", "/" and "=" characters that Base64 can produce, so they
        // reach the server intact inside the query value.
        return apiBase() + "/api/track?data=" + Uri.encode(toBase64(eventJson));
    }

    /**
     * The suffix is appended to the event name, so "Collection Viewed" is sent as "Collection
     * Viewed On Mobile". Failures while filling the fields are ignored, and the partly filled
     * object is still returned.
     */
    public static JSONObject createEvent(String event) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("service", "api");
            eventJson.put("event", event + " On Mobile");
            // the account's public API key, stored with the Klaviyo integration
            eventJson.put("token", AppSetting.getKlaviyoPublicApiKey());
        } catch (Exception e) {

        }
        return eventJson;
    }

    public static JSONObject toJsonObject(Object object) {
        Gson gson= new Gson();
        JSONObject jsonObject = null;
        try {
            String json = gson.toJson(object);
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * The queue is created on the first sendRequest call and reused by every later request.
     */
    public static RequestQueue requestQueue;

    public static void sendRequest(String url) {
        StringRequest request;
        // Both listeners are empty, so responses and errors are dropped and the caller never
        // learns the outcome.
        request = new StringRequest(Request.Method.GET, url, response -> { }, error -> { });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BelritoApplication.instance.getApplicationContext());
        }
        requestQueue.add(request);
    }
}
