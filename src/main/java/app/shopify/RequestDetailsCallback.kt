package app.shopify

import android.text.TextUtils
import com.bugsnag.android.Severity
import com.bugsnag.android.c_2
import com.google.gson.Gson
import p.a2_2

class RequestDetailsCallback internal constructor(
    private val endpoint: String,
    title: String,
    private val channel: String?,
    private val request: Any,
    private val gson: Gson,
    private val response: Any?,
    private val requestId: String?
) : a2_2 {

    override fun a(event: c_2): Boolean {
        // Report with warning severity
        val severity = Severity.WARNING
        if (severity != null) {
            event.a.a.k = severity
        } else {
            event.b("severity")
        }
        // Group reports by endpoint
        event.a.s = "$endpoint ${event.a.t}"
        event.a("Request Detail", "Channel", channel)
        event.a("Request Detail", "Endpoint", endpoint)
        // A String request is attached as is, and any other object via toString().
        if (request is String) {
            event.a("Request Detail", "Request", request)
        } else {
            event.a("Request Detail", "Request", request.toString())
        }
        // When response is null, Gson serialises it to the text "null".
        event.a("Request Detail", "Response", gson.toJson(response))
        // RequestID is attached only when requestId is non-null and non-empty.
        if (!TextUtils.isEmpty(requestId)) {
            event.a("Request Detail", "RequestID", requestId)
        }
        return true
    }
}
