/*
 * Rebuilds a request object from its stored JSON form. The request_type field picks one of three
 * specialised subclasses, built from time and uuid alone, or else a general request that also
 * takes path and method; the JSON headers, query and body are then applied to whichever object was
 * made.
 */
package api

import collections.ClassResolver
import maps.MapConversions
import org.json.JSONException
import org.json.JSONObject
import sequences.IteratorSequences

class RequestParser {
    companion object {
        @Throws(JSONException::class)
        @JvmStatic
        fun fromJson(json: JSONObject): AppRequest {
            val path = json.getString("url_path")
            val method: HttpMethod?
            val jsonMethod = json.getString("method")
            // Only the exact string POST selects POST; any other method value, such as PUT or
            // post, becomes GET.
            method = if (jsonMethod == "POST") HttpMethod.POST else HttpMethod.GET
            val requestTime = json.getLong("time")
            val requestUUID = json.getString("uuid")
            var appRequest: AppRequest? = null
            if (json.optString("request_type") == ClassResolver.resolve(QueuedRequest::class.java).typeName()) {
                appRequest = QueuedRequest(requestTime, requestUUID)
            } else if (json.optString("request_type") == ClassResolver.resolve(StoredRequest::class.java).typeName()) {
                appRequest = StoredRequest(requestTime, requestUUID)
            } else if (json.optString("request_type") == ClassResolver.resolve(PushTokenRequest::class.java).typeName()) {
                appRequest = PushTokenRequest(requestTime, requestUUID)
            } else {
                appRequest = AppRequest(path, method, requestTime, requestUUID)
            }
            val headers = appRequest.headerMap;
            val headersJson = json.getJSONObject("headers");
            val headersMap = MapConversions.copyOf(IteratorSequences.asSequence(headersJson.keys()).associateWith { key ->
                headersJson.getString(key)
            });
            // Clearing first makes the JSON headers replace, rather than merge with, any headers
            // the constructor already set.
            headers.clear();
            headers.putAll(headersMap);
            val queryJson = json.getJSONObject("query");
            val queryMap = IteratorSequences.asSequence(queryJson.keys()).associateWith { key ->
                queryJson.getString(key)
            }
            appRequest.updateQuery(queryMap);
            // optJSONObject yields null when body is missing or is not an object, and that null is
            // passed on.
            appRequest.updateBody(json.optJSONObject("body"));
            return appRequest
        }
    }
}
