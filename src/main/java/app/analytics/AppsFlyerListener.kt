/*
 * Receives the AppsFlyer SDK's callback for one sent event and writes the result to the debug log
 * under the AnalyticsTracker tag.
 */
package app.analytics

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Reports the outcome of an event that AnalyticsTracker sent to AppsFlyer; a failure is only logged.
 */
class AppsFlyerListener(val tracker: AnalyticsTracker) : AppsFlyerRequestListener {

    override fun onSuccess() {
        Log.d("AnalyticsTracker", "AppsFlyer event sent")
    }

    /**
     * Both outcomes share one log tag, and nothing is retried.
     */
    override fun onError(code: Int, message: String) {
        Log.w("AnalyticsTracker", "AppsFlyer event failed ($code): $message")
    }
}
