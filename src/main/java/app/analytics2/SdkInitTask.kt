/*
 * Runs one of four unrelated jobs chosen by kind, casting target and argument to the types that
 * job needs. Kind 0 probes which SDK classes are on the classpath and logs an initialize event
 * when that set differs from the one saved last time. Kinds 1 and 2 forward a release or disable
 * notice to a renderer event dispatcher. Any other kind re-enables an address screen's button,
 * hides its progress layout and shows a warning dialog.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AppDialogs
import com.belrito.R.string as StringRes2
import com.belrito.base.activity.CommonChooseAdressActivity
import com.google.android.exoplayer2.decoder.DecoderCounters as DecoderStats
import com.google.android.exoplayer2.audio.AudioRendererEventListener as RendererEvents
import com.facebook.appevents.InternalAppEventsLogger as DialogHolder
import java.util.Locale

class SdkInitTask(val target: Any,
                  val argument : Any?,
                  val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0-> {
                val context = target as Context;
                val logger = argument as DialogHolder;

                val parameters = Bundle();

                // Entries here pair by position with sdkParameters below, and each index is also a
                // bit in the mask, so both arrays must keep the same length and order.
                val sdkClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                );

                val sdkParameters = arrayOf (
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                );

                var bitmask: Int = 0
                var bitmaskIndex = 0

                // Every class found sets its parameter to 1 and its bit; for example, if only the
                // first and third classes load, the mask is 1 or 4, which is 5.
                for (sdkClass in sdkClasses) {
                    val sdkParameter = sdkParameters[bitmaskIndex]
                    try {
                        Class.forName(sdkClass)
                        parameters.putInt(sdkParameter, 1)
                        bitmask = bitmask or (1 shl bitmaskIndex)
                    } catch (ex: ClassNotFoundException) {
                        //Class not found
                    }
                    bitmaskIndex += 1
                }

                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                val storedBitmask = preferences.getInt("kitsBitmask", 0)
                // With the default of 0, a first run that finds no classes logs nothing; the event
                // fires only when the set of found classes changes, and the new mask is saved
                // before logging.
                if (storedBitmask != bitmask.toInt()) {
                    preferences.edit().putInt("kitsBitmask", bitmask.toInt()).apply()
                    logger.logEventImplicitly("fb_sdk_initialize", null, parameters)
                }
            }
            1 -> {
                val thiz = (target as RendererEvents.EventDispatcher);
                val errorMessage = (argument as String?);
                // argument must be non-null here, since the !! throws a NullPointerException
                // otherwise.
                thiz.decoderReleased(errorMessage!!);
            }
            2 -> {
                val thiz = target as RendererEvents.EventDispatcher;
                val exception = argument as DecoderStats;

                // waits for any update holding the lock to finish
                synchronized(exception) {
                }
                thiz.disabled(exception);
            }
            else -> {
                val thiz = target as CommonChooseAdressActivity
                val errorArgs = argument as Array<Any?>?

                thiz.selectButton.setEnabled(true)
                thiz.progressLayout.setVisibility(View.GONE)
                val obj = AppDialogs(thiz)
                // The first element of argument is the message when the array is non-empty and
                // that element is non-null; otherwise the generic error string is shown, with an
                // uppercased OK label.
                obj.showWarningDialog(
                    if (errorArgs != null && errorArgs.size > 0 && errorArgs[0] != null) errorArgs[0] as String else thiz.getString(
                        StringRes2.ann_error_has_occured
                    ), thiz.getString(
                        StringRes2.button_title_ok
                    ).uppercase(Locale.getDefault()), null, false
                );
            }
        }
    }
}
