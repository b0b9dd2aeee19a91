/*
 * A single click listener serves several screens: the integer type given at construction picks the
 * behaviour, and the branch casts the held activity to the screen class that behaviour needs. Type
 * 0 opens the basket search field. Type 1 applies the language, market or currency, and store
 * choices from the chooser screen and returns them as the activity result. Type 2 closes order
 * tracking, type 3 resumes fullscreen video, and any other value opens the basket from the main
 * theme screen. If the type and activity do not match, the cast throws ClassCastException.
 */
package app.callbacks

import app.analytics.payload.CustomerProperties
import app.analytics.payload.KlaviyoTracker
import app.analytics.payload.LanguageChangedProperties
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonOrderTrackInfoActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.theme1.activity.Theme1MainActivity
import java.util.Locale
import app.model.AnalyticsEvent
import app.model.AppSetting
import org.json.JSONObject
import app.analytics.AppUtils as CommonUtils
import app.analytics.AnalyticsTracker

/**
 * The type fixes the branch for the listener's whole lifetime, and the target must be an instance
 * of the class that branch casts to.
 */
class ActionClickListener4(private val target: BelritoBaseActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as CommonBasketActivity
                activity.searchLayout.visibility = View.VISIBLE
                // The text is cleared before the field takes focus, so the search always opens
                // empty; showKeyboard runs last so the keyboard attaches to the focused field.
                activity.searchEditText.setText("")
                activity.searchEditText.requestFocus()
                CommonUtils.showKeyboard(activity)
            }
            1 -> {
                val activity = target as CommonChooseLanguageAndCurrencyActivity
                // One Intent collects the extras from the language, currency and store steps, and
                // each step that changes something calls setResult with this same intent. The
                // final result therefore carries every change made in this click.
                val intent = Intent()
                // The comparison ignores case, so "EN" against "en" counts as unchanged, and
                // nothing is tracked, saved or returned for language.
                if (AppSetting.getLanguageCode().lowercase(Locale.getDefault()) != activity.selectedLanguageCode.lowercase(Locale.getDefault())) {
                    val previousLanguage = AppSetting.getLanguageCode()
                    val selectedLanguage = activity.selectedLanguageCode
                    // Only the analytics and the tracking request depend on a non-empty selection;
                    // the preference write and result below run whenever the codes differ.
                    if (!TextUtils.isEmpty(selectedLanguage)) {
                        val tracker = AnalyticsTracker.getInstance()
                        val event = tracker.eventData
                        event.action = AnalyticsEvent.Action.LANGUAGE_CHANGED.toString()
                        event.category = AnalyticsEvent.Category.APPLICATION.toString()
                        // For example, previous "en" and selected "de" give the label "en to de";
                        // with no stored previous code the label is just "de".
                        if (TextUtils.isEmpty(previousLanguage)) {
                            event.label = selectedLanguage
                        } else {
                            event.label = "$previousLanguage to $selectedLanguage"
                        }
                        event.value = null
                        tracker.trackEvent(event)
                        // If building the JSON throws, the exception is discarded and payload
                        // stays null, and the tracking request below is still built and sent with
                        // it.
                        var payload: JSONObject? = null
                        try {
                            val eventJson = KlaviyoTracker.createEvent("Language Changed")
                            eventJson.put("properties", KlaviyoTracker.toJsonObject(LanguageChangedProperties(previousLanguage, selectedLanguage)))
                            eventJson.put("customer_properties", KlaviyoTracker.toJsonObject(CustomerProperties()))
                            payload = eventJson
                        } catch (e: Exception) {
                        }
                        KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(payload))
                    }
                    // commit() writes synchronously, so the new language code is stored before the
                    // chooser closes at the end of this branch.
                    BelritoApplication.instance.preferences.edit().putString("languageCode", activity.selectedLanguageCode).commit()
                    intent.putExtra("languageCode", activity.selectedLanguageCode)
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // Market selection takes precedence: when it is enabled, the multi-currency branch
                // is skipped even if multi-currency is also enabled.
                if (CommonUtils.isMarketSelectionEnabled()) {
                    if (activity.selectedCountry.code != BelritoApplication.instance.getSelectedCurrency().code) {
                        CommonUtils.saveSelectedMarket(activity.selectedCountry)
                        val country = activity.selectedCountry
                        // The market's own language is written only when the user left the
                        // language unchanged on this screen (initial equals selected) and market
                        // languages are enabled. It then replaces whatever languageCode the
                        // preferences hold.
                        if (country != null && !TextUtils.isEmpty(country.languageCode) && activity.initialLanguageCode == activity.selectedLanguageCode && CommonUtils.isMarketLanguageEnabled()) {
                            BelritoApplication.instance.preferences.edit().putString("languageCode", activity.selectedCountry.languageCode).commit()
                        }
                        // The extra named currencyCode carries the selected country object, not a
                        // code string.
                        intent.putExtra("currencyCode", activity.selectedCountry)
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                } else if (AppSetting.isMultiCurrencyEnabled() && activity.selectedCurrencyCode != AppSetting.getSelectedCurrencyCode()) {
                    // The currency code is stored both in the preferences and through AppSetting,
                    // and the shopneyMCChanged flag is raised beside it.
                    BelritoApplication.instance.preferences.edit().putString("currencyCode", activity.selectedCurrencyCode).commit()
                    AppSetting.saveSelectedCurrencyCode(activity.selectedCurrencyCode)
                    BelritoApplication.instance.preferences.edit().putBoolean("shopneyMCChanged", true).commit()
                    intent.putExtra("shopneyMCSelectedCurrencyCode", activity.selectedCurrencyCode)
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // The store write happens inside the condition, so the extra and result are set
                // only when the selection differs from the stored value and commit() reports
                // success. An unstored value reads as "", so any non-null selection differs from
                // it.
                if (activity.selectedStore != null && BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", "") != activity.selectedStore
                    && BelritoApplication.instance.preferences.edit().putString("multiStoreSelectedStore", activity.selectedStore).commit()) {
                    intent.putExtra("multiStoreSelectedStore", activity.selectedStore)
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // Back navigation runs after every step; if nothing changed, setResult was never
                // called and the caller receives the default result.
                activity.onBackPressed()
            }
            2 -> (target as CommonOrderTrackInfoActivity).finish()
            3 -> {
                val activity = target as VideoFullscreenActivity
                // Restart from the beginning when playback has reached the end
                if (activity.getPlayer().duration <= activity.getPlayer().currentPosition) {
                    activity.getPlayer().seekTo(0L)
                }
                // Setting playWhenReady starts playback from the current position, which is zero
                // after the reset above.
                activity.getPlayer().playWhenReady = true
            }
            else -> {
                val activity = target as Theme1MainActivity
                // The basket activity class is resolved at click time through
                // getActivityClass("basket", false).
                activity.startActivity(Intent(activity, CommonUtils.getActivityClass("basket", false)))
            }
        }
    }
}
