/*
 * Sends the welcome push at most once while its preference flag stays stored. schedule queues a
 * unique one-time worker after the rule's delay. doWork shows the notification only if a welcome
 * rule exists and the welcomePush flag is unset. After showing it, the worker sets that flag and
 * stores a push id built from the Android id plus the current time. It then reports a delivered
 * event to each enabled tracker, and those trackers read that stored id. A later run finds the
 * flag set and returns failure.
 */
package com.belrito.base.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.internal.i_2
import com.belrito.BelritoApplication
import com.belrito.base.activity.ScanActivity
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.NotificationHelper
import app.analytics.AppUtils as ShopneyUtils
import app.analytics.UserSession
import app.analytics.payload.BasePayload
import app.analytics.payload.CustomerProperties
import app.analytics.payload.KlaviyoTracker
import collector.Analytics as EventLogger
import app.model.AppSetting
import app.model.ProductRule
import io.branch.referral.util.BranchEvent as CctTransport
import util.MapUtils
import org.json.JSONObject
import java.util.Objects
import java.util.concurrent.TimeUnit

class WelcomePushWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val welcomePush: ProductRule? = UserSession.findWelcomeMessage()
        if (welcomePush != null && !BelritoApplication.getInstance().appSharedPreferences.getBoolean(
                "welcomePush", false
            )) {
            // The notification is shown first, then the flag is committed synchronously, so a
            // later run of doWork stops at the check above.
            showWelcomeNotification(welcomePush.name, welcomePush.identifier, welcomePush.label)

            //Set that welcome push already sent
            BelritoApplication.getInstance().appSharedPreferences.edit()
                .putBoolean("welcomePush", true)
                .commit()

            //Save push id to app preference
            BelritoApplication.getInstance().appSharedPreferences.edit()
                .putString(
                    "welcomePushId",
                    ShopneyUtils.getAndroidId() + System.currentTimeMillis()
                )
                .commit()

            // Welcome push sent event
            Objects.requireNonNull(AnalyticsTracker.getInstance())
            // Builds an event named Welcome Push Notification Sent, carrying base payload and
            // customer properties objects.
            if (AppSetting.isKlaviyoEnabled()) {
                // An exception while building the payload leaves event null instead of ending the
                // work.
                val event: JSONObject? = try {
                    KlaviyoTracker.createEvent("Welcome Push Notification Sent").apply {
                        put("properties", KlaviyoTracker.toJsonObject(BasePayload()))
                        put("customer_properties", KlaviyoTracker.toJsonObject(CustomerProperties()))
                    }
                } catch (e: Exception) {
                    null
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(event))
            }

            // Push delivered event
            Objects.requireNonNull(EventTracker.getInstance())
            if (AppSetting.isSaEnabled()) {
                // Sends parameters action=delivered and type=welcome. pushId is added only when
                // the id read back from preferences is non-empty.
                val params = MapUtils.mapOf("action", "delivered", "type", "welcome")
                val pushId = BelritoApplication.getInstance().appSharedPreferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    params.put("pushId", pushId)
                }
                EventLogger.getInstance().track("shopneyPush", params)
            }

            val eventTracker = AnalyticsTracker.getInstance()
            Objects.requireNonNull(eventTracker)
            // The event token is looked up under push_notification_opened in eventMap. The event
            // then carries action, type and, when stored, pushId, each as both a callback and a
            // partner parameter.
            if (AppSetting.isAdjustEnabled() && eventTracker.eventMap != null) {
                val event = AdjustEvent(eventTracker.eventMap!!.get("push_notification_opened"))
                event.addCallbackParameter("action", "delivered")
                event.addPartnerParameter("action", "delivered")
                event.addCallbackParameter("type", "welcome")
                event.addPartnerParameter("type", "welcome")
                val pushId = BelritoApplication.getInstance().appSharedPreferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    event.addCallbackParameter("pushId", pushId)
                    event.addPartnerParameter("pushId", pushId)
                }
                Adjust.trackEvent(event)
            }

            if (androidx.constraintlayout.core.a_2.c()) {
                val deliveredEvent: CctTransport = i_2.a(
                    "push_notification_delivered",
                    "push_notification_delivered",
                    "source",
                    "shopneyPush"
                )
                // Adds type and, when stored, pushId to the delivered event before logging it with
                // the application context.
                deliveredEvent.addCustomDataProperty("type", "welcome")
                val pushId = BelritoApplication.getInstance().appSharedPreferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    deliveredEvent.addCustomDataProperty("pushId", pushId)
                }
                deliveredEvent.logEvent(BelritoApplication.getInstance().applicationContext)
            }
            // Success once the notification was shown, whichever trackers are enabled.
            return Result.success()
        }
        // Failure when there is no rule or the notification was already sent earlier.
        return Result.failure()
    }

    /**
     * Tapping opens ScanActivity with a welcomePush extra set to true.
     */
    private fun showWelcomeNotification(title: String?, message: String?, imageUrl: String?) {
        val intent = Intent(context, ScanActivity::class.java)
        intent.putExtra("welcomePush", true)

        NotificationHelper(context).showNotification(
            title,
            message,
            intent,
            imageUrl
        )
    }

    companion object {
        /**
         * Unique work name. It is the same string as the preference flag and the intent extra,
         * though those are written as literals.
         */
        const val NAME = "welcomePush"

        /**
         * The stored welcome rule's push, once, after its delay (minutes, kept in description);
         * nothing without a rule or for a rule without a trigger (status "DISABLE").
         */
        @JvmStatic
        fun schedule(context: Context) {
            val rule = UserSession.findWelcomeMessage() ?: return
            if (rule.status == "DISABLE") return
            // KEEP leaves an already queued welcome job untouched, so repeated calls do not
            // restart its delay. A description of "30" waits 30 minutes, and a non-numeric one
            // gives zero delay.
            WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(WelcomePushWorker::class.java)
                .setInitialDelay(rule.description?.toLongOrNull() ?: 0L, TimeUnit.MINUTES).build())
        }
    }
}
