/*
 * Dispatches one of three follow-ups on an action code, reading the target and payload as the
 * types that code needs and using the flag as the success or direction switch. Code 0 opens a
 * product found by handle, code 1 records a review vote, and any other code applies the initial
 * store configuration. That last path stores the config on the application instance, builds a
 * ContactLink from the primary and secondary social media entries, and routes it through an
 * optional translation step before the wrapped listener is told the result.
 */
package app.callbacks

import android.os.Handler
import android.view.View
import app.analytics.DeferredCallback
import app.analytics.DtoMapper
import app.analytics.ItemUpdateCallback
import app.analytics.ObjectParseCallback
import app.analytics.PostedResultCallback
import app.analytics.UserSession
import app.analytics.WeglotHelper
import app.model.AppSetting
import app.model.ContactLink
import app.shopify.AppSession
import app.shopify.ListenerForwardCallback
import com.belrito.BelritoApplication
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.adapter.ReviewListAdapter
import io.realm.Realm
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.ProductReview
import java.util.Objects

class InitialDataRunnable(val target: Any, val flag: Boolean, val payload: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> run {
                val it = target as DetailTabDescriptionActivity
                val handle = payload as String
                it!!.loadingView().visibility = View.GONE
                if (flag) {
                    val mRealm = Realm.getDefaultInstance()
                    val product = UserSession.findItemByHandle(mRealm, handle)
                    it!!.openProduct(product)
                }
            }
            1 -> run {
                val it = target as ReviewListAdapter
                val review = payload as ProductReview
                Objects.requireNonNull(it)
                // A true flag counts an up vote and false a down vote; the review object is
                // changed in place, so 4 up votes become 5, and the adapter redraw shows the new
                // count.
                if (flag) {
                    review.setVoteUp(review.getVoteUp() + 1)
                } else {
                    review.setVoteDown(review.getVoteDown() + 1)
                }
                it!!.notifyDataSetChanged()
            }
            else -> run {
                val it = target as AppSession.DetailLoaderListener
                val config = payload as InitialDataConfigDto
                Objects.requireNonNull(it)
                if (flag) {
                    BelritoApplication.instance.initialConfigValue = config
                    if (config.getSocialMedia() != null) {
                        val social = config.getSocialMedia()
                        val link = ContactLink()
                        // The primary and secondary entries are mapped with slot numbers 1 and 2;
                        // an entry is left unset when it or its platform is null or when its
                        // platform is APPLE_BUSINESS.
                        link.key = 1
                        if (social.getPrimary() != null && social.getPrimary().getPlatform() != null && !social.getPrimary().getPlatform().toString().equals("APPLE_BUSINESS")) {
                            link.primary = DtoMapper.toSocialMedia(social.getPrimary(), 1)
                        }
                        if (social.getSecondary() != null && social.getSecondary().getPlatform() != null && !social.getSecondary().getPlatform().toString().equals("APPLE_BUSINESS")) {
                            link.secondary = DtoMapper.toSocialMedia(social.getSecondary(), 2)
                        }
                        Realm.getDefaultInstance()
                        // The wrapper around the listener is given to every route below, and the
                        // catch reports false to it if building or sending a translation request
                        // throws.
                        val cd = ListenerForwardCallback(it)
                        try {
                            // With translation on, one of two requests is sent depending on the
                            // app settings, or the callback is told false when neither is enabled;
                            // otherwise delivery of the link is posted to a Handler on the current
                            // thread's looper.
                            if (WeglotHelper.isWeglotEnabled()) {
                                val weglotCallBack = PostedResultCallback(cd, link)
                                if (AppSetting.isLangshopEnabled()) {
                                    val items = WeglotHelper.buildFastActionItems(link)
                                    WeglotHelper.sendTranslateRequest("https://api.langshop.app/translate", items, ItemUpdateCallback(items, link, weglotCallBack))
                                } else if (AppSetting.isWeglotEnabled()) {
                                    val items = WeglotHelper.buildFastActionItems(link)
                                    WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), items, ObjectParseCallback(items, link, weglotCallBack))
                                } else {
                                    weglotCallBack.onResult(false)
                                }
                            } else {
                                Handler().post(DeferredCallback(link, cd))
                            }
                        } catch (e: Exception) {
                            cd.onResult(false)
                            e.printStackTrace()
                        }
                    } else {
                        // A config with no social media starts the store configuration fetch
                        // instead of building a link.
                        AppSession.fetchStoreConfig(it!!.appSession)
                    }
                } else {
                    // A false flag reports failure to the session with a new, empty exception and
                    // code 0.
                    AppSession.notifyFailure(it!!.appSession, Exception(), 0)
                }
            }
        }
    }
}
