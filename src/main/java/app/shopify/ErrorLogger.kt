/*
 * Sends failed request responses to Bugsnag unless they are expected. Gson serializes the response
 * to JSON, and a null response becomes the text "null", so it is still reported. The report is
 * skipped when that text is empty or contains one of the listed business-error markers. Otherwise
 * the request details go to Bugsnag through RequestDetailsCallback.
 */
package app.shopify

import android.text.TextUtils
import com.google.gson.Gson
import com.bugsnag.android.Bugsnag

object ErrorLogger {

    @JvmStatic
    fun log(
        request: Any,
        response: Any?,
        channel: String?,
        endpoint: String,
        requestId: String?
    ) {
        val gson = Gson()
        gson.toJson(response).also {
            // Filtering is a plain substring match on the serialized JSON, so a marker anywhere in
            // the response suppresses the whole report.
            if (!TextUtils.isEmpty(it) &&
                !it.contains("Phone is invalid") &&
                !it.contains("\"code\":\"BLANK\"") &&
                !it.contains("CUSTOMER_DISABLED") &&
                !it.contains("UNIDENTIFIED_CUSTOMER") &&
                !it.contains("DISCOUNT_NOT_FOUND") &&
                !it.contains("DISCOUNT_ALREADY_APPLIED")
            ) {
                // The endpoint becomes the throwable's message, and the callback also uses it to
                // group reports.
                val throwable = Throwable(endpoint)
                val callback =
                    RequestDetailsCallback(
                        endpoint,
                        "Request Detail",
                        channel,
                        request,
                        gson,
                        response,
                        requestId
                    )
                Bugsnag.notify(throwable, callback)
            }
        }
    }

    /** log under the name some result handlers use. */
    @JvmStatic
    fun logError(request: Any, response: Any?, channel: String?, endpoint: String, requestId: String?) {
        log(request, response, channel, endpoint, requestId)
    }
}
