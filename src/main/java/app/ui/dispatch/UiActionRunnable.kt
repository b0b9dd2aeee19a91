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
import app.bridge.w_2
import app.analytics2.p_2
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
                val params = payload as Bundle
                // The event is skipped when k2.a_2.b returns true for b_2; throwables go to
                // k2.a_2.a instead of escaping run().
                if (!k2.a_2.b(b_2::class.java)) {
                    try {
                        val context = w_2.a()
                        p_2(context, null, null).f(eventName, params)
                    } catch (t: Throwable) {
                        k2.a_2.a(t, b_2::class.java)
                    }
                }
            }
            1 -> {
                // The button is re-enabled and loading hidden before the dialog, so the screen is
                // usable again after the error.
                val activity = target as CommonChooseAdressActivity
                val messages = payload as Array<Any?>?
                activity.actionButton.isEnabled = true
                activity.loadingView.visibility = View.GONE
                // The first message is used only when present and non-null, else the generic error
                // string; the OK label is uppercased in the default locale.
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
                // Unlike kind 1, a null first element is still chosen and passed as a null
                // message.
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
                // Submit is re-enabled and progress hidden before the alert; the message rule
                // matches kind 2.
                val fragment = target as CommonReviewFragment
                val messages = payload as Array<Any?>?
                fragment.submitButton.isEnabled = true
                fragment.progressView.visibility = View.GONE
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
                // Any kind other than 0 to 3 lands here; the list is saved before the callback
                // reports success with it.
                val friendList = target as List<*>
                val friendsCallback = payload as ResultCallback
                UserSession.saveFList(friendList)
                friendsCallback.onResult(true, friendList)
            }
        }
    }
}
