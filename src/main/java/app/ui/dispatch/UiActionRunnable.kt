/*
 * Delivers one deferred UI or reporting step per instance: run() casts target and payload to the
 * types that kind requires, so a wrong pairing throws a ClassCastException. The error branches
 * restore a button and hide progress where the target has them. They then show a dialog built from
 * the first message in payload, falling back to a generic error string. Branch 0 logs an app event
 * through the Facebook SDK. The last branch saves the list and then reports it to the callback.
 */
package app.ui.dispatch

import android.os.Bundle
import android.view.View
import app.analytics.AppDialogs
import app.analytics.UserSession
import com.belrito.R.drawable as DrawableRes
import com.belrito.R.string as StringRes2
import app.shopify.ResultCallback
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.fragment.CommonEditProfileFragment
import com.belrito.base.fragment.CommonReviewFragment
import java.util.Locale
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.ui.dispatch.b_2

/**
 * Runs one of several deferred actions on [target] with [payload], selected by [kind]:
 *   0 -> logs the event named by [target] with the [Bundle] in [payload],
 *   1 -> CommonChooseAdressActivity error dialog,
 *   2 -> CommonEditProfileFragment error dialog, 3 -> CommonReviewFragment error dialog,
 *   else -> stores the list and reports it to the callback.
 */
class UiActionRunnable(
    private val target: Any?,
    private val payload: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val eventName = target as String
                // payload must be a Bundle; its entries become the event parameters, logged under
                // the name taken from target.
                val params = payload as Bundle
                // The event is skipped while the crash shield marks b_2 as crashing; throwables go to
                // the crash shield instead of escaping run().
                if (!CrashShieldHandler.isObjectCrashing(b_2::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        AppEventsLogger.newLogger(context).logEvent(eventName, params)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, b_2::class.java)
                    }
                }
            }
            1 -> {
                val activity = target as CommonChooseAdressActivity
                // payload is an optional array of messages, and only element 0 is ever shown.
                val messages = payload as Array<Any?>?
                activity.selectButton.isEnabled = true
                activity.progressLayout.visibility = View.GONE
                AppDialogs(activity).showWarningDialog(
                    if (messages != null && messages.size > 0 && messages[0] != null) {
                        messages[0] as String?
                    } else activity.getString(StringRes2.ann_error_has_occured),
                    activity.getString(StringRes2.button_title_ok).uppercase(Locale.getDefault()),
                    null,
                    false
                )
            }
            2 -> {
                val fragment = target as CommonEditProfileFragment
                val messages = payload as Array<Any?>?
                AppDialogs(fragment.getHostContext()).showWarningDialog(
                    if (messages != null && messages.size > 0) {
                        messages[0] as String?
                    } else fragment.getString(StringRes2.ann_error_has_occured),
                    fragment.getString(StringRes2.button_title_ok),
                    null,
                    false
                )
            }
            3 -> {
                val fragment = target as CommonReviewFragment
                val messages = payload as Array<Any?>?
                fragment.submitButton.isEnabled = true
                fragment.progressLayout.visibility = View.GONE
                // Unlike the other error branches, this one uses showAlertDialog with a warning
                // icon and an uppercased warning title.
                AppDialogs(fragment.getHostContext()).showAlertDialog(
                    DrawableRes.warning_icon,
                    fragment.getString(StringRes2.alert_title_warning).uppercase(Locale.getDefault()),
                    if (messages != null && messages.size > 0) {
                        messages[0] as String?
                    } else fragment.getString(StringRes2.ann_error_has_occured),
                    fragment.getString(StringRes2.button_title_ok).uppercase(Locale.getDefault()),
                    null,
                    false
                )
            }
            else -> {
                val friendList = target as List<*>
                val friendsCallback = payload as ResultCallback
                // The cast assumes every element is a ProductItem. Saving finishes before the
                // callback runs, and the callback always gets true together with the same list.
                UserSession.saveItems(friendList as List<app.model.ProductItem>)
                friendsCallback.onResult(true, friendList)
            }
        }
    }
}
