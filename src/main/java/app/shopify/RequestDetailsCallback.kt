/*
 * A Bugsnag callback that marks an event as a warning and groups it by endpoint plus the event
 * context. It adds channel, endpoint, request, JSON response and request ID under the Request
 * Detail tab.
 */
package app.shopify

import android.text.TextUtils
import com.bugsnag.android.Severity
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.google.gson.Gson

class RequestDetailsCallback internal constructor(
    private val endpoint: String,
    title: String,
    private val channel: String?,
    private val request: Any,
    private val gson: Gson,
    private val response: Any?,
    private val requestId: String?
) : OnErrorCallback {

    override fun onError(event: Event): Boolean {
        // Report with warning severity
        val severity = Severity.WARNING
        event.severity = severity
        // Group reports by endpoint
        event.groupingHash = "$endpoint ${event.context}"
        event.addMetadata("Request Detail", "Channel", channel)
        event.addMetadata("Request Detail", "Endpoint", endpoint)
        // A String request is stored unchanged, and any other object is stored as its toString
        // text.
        if (request is String) {
            event.addMetadata("Request Detail", "Request", request)
        } else {
            event.addMetadata("Request Detail", "Request", request.toString())
        }
        event.addMetadata("Request Detail", "Response", gson.toJson(response))
        // The request ID is added only when it is non-null and not empty.
        if (!TextUtils.isEmpty(requestId)) {
            event.addMetadata("Request Detail", "RequestID", requestId)
        }
        // Returning true keeps the event so that it is sent.
        return true
    }
}
