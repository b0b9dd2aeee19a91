/*
 * Fans the app's analytics events out to several tracking services: Firebase, Facebook app events,
 * Matomo, Adjust, Branch, UXCam, AppsFlyer and the collector.Analytics tracker. One shared
 * instance comes from getInstance. Its constructor reads the stored app config from the default
 * Realm to fix some enable flags. When a Matomo site id is set, it also builds or reuses one
 * application-wide Matomo tracker. The log* methods fill the single shared eventData object and
 * pass it to trackEvent, which sends it to each enabled service through that service's own
 * filters; the remaining methods each report one kind of event, mostly to a single service. Adjust
 * event tokens come from a map that loadEventMap decodes from settings once and caches, and the
 * name given to setCategoryName labels later category events until it is replaced.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrito.BelritoApplication
import app.analytics.AppUtils as ProductUtils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.belrito.base.model.klaviyo.FirebaseItem
import com.uxcam.UXCam
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import app.model.AnalyticsEvent
import app.model.AppSetting
import app.model.PersonName
import collector.Analytics
import app.graphql.EntityId
import app.view.ApiModels
import app.model.CartLine
import app.model.ProductItem
import app.model.VariantInfo
import java.io.UnsupportedEncodingException
import org.matomo.sdk.Matomo
import org.matomo.sdk.QueryParams
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.CustomVariables
import org.matomo.sdk.extra.EcommerceItems
import org.matomo.sdk.extra.TrackHelper
import org.matomo.sdk.tools.CurrencyFormatter
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

/**
 * Two kinds of gate exist. Some flags are read once in the constructor and kept in fields:
 * facebookEnabled, firebaseEnabled, uxcamEnabled and the Matomo site id. The other gates are read
 * from AppSetting on every call: isSaEnabled, isAdjustEnabled, isBranchEnabled,
 * isAppsflyerEnabled, isGoogleAnalyticsEnabled and the "matomo" key. A settings change after
 * construction therefore reaches the second group at once but not the first.
 */
class AnalyticsTracker {

    /**
     * Each constant carries a lowercase wire string that toString returns, for example BASKET
     * prints "cart" and ORDER_LIST prints "orders"; name() still yields the constant name itself.
     */
    enum class PageType(value: String) {

        PRODUCT_LIST("product_list"),
        PRODUCT_DETAIL("product_detail"),
        CATEGORY_VIEW("category_list"),
        CONTACT("contact"),
        MAP("map"),
        COMPANY("company"),
        MENU("menu"),
        DOCUMENT("document"),
        CHAT_LIST("chat_list"),
        CHAT_DETAIL("chat_detail"),
        CHAT_NEW("chat_new_message"),
        PRODUCT_DETAIL_INFO("product_detail_info"),
        FEEDBACK("feedback"),
        SUPPORT("support"),
        GALLERY_LIST("gallery_list"),
        GALLERY_DETAIL("gallery_detail"),
        ORDER_LIST("orders"),
        ORDER_DETAIL("order_detail"),
        BASKET("cart"),
        BLOG_LIST_VIEW("blog_list"),
        BLOG_POST("blog_post_detail"),
        SHOWCASE("showcase"),
        PAGE("page"),
        WEB_PAGE("web_page"),
        FAVORITES_LIST("favorites_list"),
        RECENTLY_LIST("recently_viewed_list"),
        ADDRESS_LIST("address_list"),
        ADDRESS_CREATE("address_create"),
        ADDRESS_EDIT("address_edit"),
        CHECKOUT_REVIEW("checkout_review"),
        CREDIT_CART("credit_cart"),
        CREDIT_CART_ONWEB("credit_cart_onweb"),
        SEARCH_FILTER("search_filter");

        /**
         * Kept private, so toString is the only way to read the wire string from outside the enum.
         */
        private val value: String = value

        override fun toString(): String {
            return value
        }
    }

    /**
     * Set once in the constructor from the "uxcam" app key and checked only by the UXCam block of
     * trackEvent; it stays false when no config is stored.
     */
    var uxcamEnabled: Boolean = false
    /**
     * Snapshot of isGoogleAnalyticsEnabled taken at construction and checked by logFirebaseEvent
     * only. trackItemList and logFirebaseAddToCart re-read the setting on each call, so the two
     * gates can disagree after a settings change.
     */
    var firebaseEnabled: Boolean = false

    /**
     * One mutable event reused by every log* method. Each of them overwrites action, category,
     * label and value before calling trackEvent, except the default branch of logListView, which
     * goes through setProductView. The AppsFlyer block of trackEvent reads this field directly.
     */
    @JvmField var eventData: AnalyticsEvent = AnalyticsEvent()
    /**
     * Decoded text of the "adjust"/"eventMapFile" setting. Once it is non-null, loadEventMap no
     * longer reads the setting; an empty setting is stored as "" and counts as loaded.
     */
    var eventMapRaw: String? = null
    /**
     * JSON form of eventMapRaw from ProductUtils.parseJson. If that yields null, eventMap is never
     * built and every Adjust method here sends nothing.
     */
    var eventMapJson: JSONObject? = null
    /**
     * Maps an action or event key such as "page_view" or "add_to_cart" to an Adjust event token.
     * Only loadEventMap fills it, and only trackEvent calls loadEventMap here. The adjust* methods
     * therefore send nothing until trackEvent has run once with Adjust enabled, or until a caller
     * loads the map.
     */
    @JvmField var eventMap: HashMap<String, String>? = null

    /**
     * Computed in the constructor. It is false in preview apps, when the "fb" app key is off, or
     * when the Facebook app id is empty.
     */
    @JvmField var facebookEnabled: Boolean = false
    /**
     * Created only when facebookEnabled was true during construction. The Facebook methods
     * dereference it with !! behind the facebookEnabled check, so whoever sets facebookEnabled to
     * true must also provide a logger.
     */
    @JvmField var facebookLogger: AppEventsLogger? = null

    /**
     * Read from the "matomo"/"siteId" setting. When it is null or empty, no Matomo tracker is
     * attached. When the tracker is built it goes through Integer.parseInt, so a non-numeric value
     * throws NumberFormatException from the constructor.
     */
    var matomoSiteId: String? = null
    /**
     * Obtained at construction whatever firebaseEnabled says. trackScreen logs through it with no
     * flag check.
     */
    @JvmField var firebaseAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(BelritoApplication.instance.applicationContext)
    /**
     * The application-wide Matomo tracker, or null when the config or site id was missing.
     * isMatomoEnabled requires it to be non-null.
     */
    @JvmField var matomoTracker: Tracker? = null
    /**
     * A TrackMe holding the visit-scope custom variables built by addDeviceInfo. It is passed to
     * TrackHelper.track as the base of every Matomo screen, event and order sent from this class.
     */
    var visitCustomVariables: TrackMe? = null


    companion object {

        /**
         * Public field, so callers can replace or clear it. A cleared instance is rebuilt,
         * constructor included, on the next getInstance call.
         */
        @JvmField
        var instance: AnalyticsTracker? = null


        /**
         * Creates the instance lazily on first call, with no lock. The first call therefore pays
         * for the Realm config read and any Matomo tracker setup done by the constructor.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            return instance!!
        }

        /**
         * A shop page in the app's language: its title and body go to Weglot and PageUpdateCallback
         * puts the translations in; the callback gets the page (untranslated when Weglot fails).
         */
        @JvmStatic
        fun track(page: app.model.MessageThread, callback: app.shopify.ResultCallback) {
            // Only non-empty values are queued: the sender under key "keyName" and the title under
            // "keyDesc", both typed "page". A message with both empty sends an empty entries list.
            val entries = ArrayList<app.translation.JsonKeyEntry>()
            if (!TextUtils.isEmpty(page.getSender())) entries.add(app.translation.JsonKeyEntry("page", "keyName", page.getSender(), 0, 0, 0))
            if (!TextUtils.isEmpty(page.getTitle())) entries.add(app.translation.JsonKeyEntry("page", "keyDesc", page.getTitle(), 0, 0, 0))
            // PageUpdateCallback gets the same entries list together with the page and the
            // caller's callback. The request itself goes to the URL from
            // WeglotHelper.getTranslateUrl.
            WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), entries, PageUpdateCallback(entries, page, callback))
        }
    }


    /**
     * Opens the default Realm to read the stored config. When none is stored, every flag set here
     * stays false and matomoTracker stays null. Only the Firebase screen_view of trackScreen and
     * the methods gated on AppSetting calls still send anything.
     */
    @SuppressLint("MissingPermission")
    constructor() {

        val appSetting = UserSession.findConfig(io.realm.Realm.getDefaultInstance())
        if (appSetting != null) {
            // Worked cases: a preview app gives false whatever the "fb" key says. A non-preview
            // app with the key on and a non-empty app id gives true. The key on with an empty id
            // gives false.
            facebookEnabled =
                (if (ProductUtils.isPreviewApp()) false else AppSetting.isAppKeyEnabled("fb")) &&
                        !TextUtils.isEmpty(AppSetting.getFacebookAppId())
            if (facebookEnabled) {
                // The SDK is initialized at most once per process. The app id is set before
                // sdkInitialize so that initialization runs with it.
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.setApplicationId(AppSetting.getFacebookAppId())
                    FacebookSdk.sdkInitialize(BelritoApplication.instance)
                }
                facebookLogger = AppEventsLogger.newLogger(
                    BelritoApplication.instance.applicationContext,
                    null,
                    null
                )
            }

            firebaseEnabled = AppSetting.isGoogleAnalyticsEnabled()
            uxcamEnabled = AppSetting.isAppKeyEnabled("uxcam")

            // Read only when config is present. A null or empty value skips the whole Matomo setup
            // block below.
            matomoSiteId = AppSetting.getSettingValue("matomo", "siteId")
        }


        // Matomo needs both the stored config and a non-empty site id; failing either leaves
        // matomoTracker and visitCustomVariables null.
        if (appSetting != null && !TextUtils.isEmpty(matomoSiteId)) {
            val application = BelritoApplication.instance
            val siteId = matomoSiteId
            appSetting.appName
            // the Matomo tracker is created once and shared through the application
            val tracker = synchronized(application) {
                var sharedTracker = application.matomoTracker
                if (sharedTracker == null) {
                    if (siteId != null) {
                        val matomoUrl = AppSetting.getSettingValue("matomo", "matomoUrl")
                        // With a non-empty matomoUrl value U, the endpoint becomes U followed by
                        // "/piwik.php". A null or empty value is passed to TrackerBuilder
                        // unchanged.
                        val apiUrl = if (!TextUtils.isEmpty(matomoUrl)) "$matomoUrl/piwik.php" else matomoUrl
                        // The site id string is parsed here; "42" gives site 42, and a non-numeric
                        // id throws while the lock is held.
                        val trackerBuilder = TrackerBuilder(apiUrl, Integer.parseInt(siteId), "Default Tracker")
                        val matomo = Matomo.getInstance(application)
                        if (trackerBuilder.applicationBaseUrl == null) {
                            trackerBuilder.applicationBaseUrl = String.format("https://%s/", matomo.context.packageName)
                        }
                        application.matomoTracker = trackerBuilder.build(matomo)
                        val dispatcher = application.matomoTracker.dispatcher
                        // The interval is set to 0 just above, so the check below passes and a
                        // dispatch starts right after the tracker is built.
                        dispatcher.dispatchInterval = 0L
                        if (dispatcher.dispatchInterval != -1L) {
                            dispatcher.dispatch()
                        }
                        val createdTracker = application.matomoTracker
                        // The device id serves as the Matomo user id. It is set on defaultTrackMe,
                        // from which the tracker's requests are built, and is also stored in the
                        // tracker preferences under "tracker.userid".
                        val userId = ProductUtils.getDeviceId()
                        createdTracker.defaultTrackMe.set(QueryParams.USER_ID, userId)
                        createdTracker.preferences.edit().putString("tracker.userid", userId).apply()
                    }
                    sharedTracker = application.matomoTracker
                }
                sharedTracker
            }
            matomoTracker = tracker
            // Slots 1 to 4 are filled by addDeviceInfo and serialized into the visit-scope custom
            // variables parameter of a fresh TrackMe, which becomes visitCustomVariables.
            val trackerParams = CustomVariables()
            addDeviceInfo(trackerParams)
            val trackingEvent = TrackMe()
            trackingEvent.set(
                QueryParams.VISIT_SCOPE_CUSTOM_VARIABLES,
                trackerParams.toString()
            )
            visitCustomVariables = trackingEvent
        }
    }


    /**
     * Builds one Firebase item bundle. The quantity is widened to a long, and the price key is
     * left out rather than set to zero when price is null; for example ("p1", "Shirt", 2, null)
     * gives an id, a name, quantity 2 and no price.
     */
    fun createItemBundle(
        id: String?,
        name: String?, quantity: Int, price: Double?
    ): Bundle {
        val itemBundle = Bundle()
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())

        if (price != null) {
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        }
        return itemBundle
    }


    /**
     * Generic Firebase path used by trackEvent. After the flag check, a chain of early returns
     * drops several actions: OFFLINE_OPENED, FAVOURITE, SEARCH_EVENT, ADD_BASKET, CHECKOUT_TYPE,
     * LOGIN, SIGNUP, PUSH_NOTIFICATION_OPENED, ORDER_CREATED, REMOVE_BASKET and APP_OPEN.
     * PRODUCT_VIEW outside FAVORITE and SHARE in PRODUCT are dropped too. Every other action is
     * logged under its own action string.
     */
    fun logFirebaseEvent(event: AnalyticsEvent) {

        if (!firebaseEnabled) {
            return
        }

        // OFFLINE
        if (event.action == AnalyticsEvent.Action.OFFLINE_OPENED.toString()) {
            return
        }

        // FAVORITE
        if (event.category != AnalyticsEvent.Category.FAVORITE.toString() && event.action == AnalyticsEvent.Action.PRODUCT_VIEW.toString()) {
            return
        }

        // FAVORITE
        if (event.action == AnalyticsEvent.Action.FAVOURITE.toString()) {
            return
        }

        // SHARE
        if (event.action == AnalyticsEvent.Action.SHARE.toString() && event.category == AnalyticsEvent.Category.PRODUCT.toString()) {
            return
        }

        // SEARCH
        if (event.action == AnalyticsEvent.Action.SEARCH_EVENT.toString()) {
            return
        }

        // CART
        if (event.action == AnalyticsEvent.Action.ADD_BASKET.toString()) {
            return
        }

        //ORDER
        if (event.action == AnalyticsEvent.Action.CHECKOUT_TYPE.toString()) {
            return
        }

        //LOGIN
        if (event.action == AnalyticsEvent.Action.LOGIN.toString()) {
            return
        }

        //SIGN UP
        if (event.action == AnalyticsEvent.Action.SIGNUP.toString()) {
            return
        }

        //NOTIFICATION
        if (event.action == AnalyticsEvent.Action.PUSH_NOTIFICATION_OPENED.toString()) {
            return
        }

        //PURCHASE
        if (event.action == AnalyticsEvent.Action.ORDER_CREATED.toString()) {
            return
        }

        //Remove Basket
        if (event.action == AnalyticsEvent.Action.REMOVE_BASKET.toString()) {
            return
        }

        // APP OPEN
        if (event.action == AnalyticsEvent.Action.APP_OPEN.toString()) {
            return
        }

        // The category is added only when non-null, "name" is always put even when the label is
        // null, and the value goes in as text, for example 1.0F becomes "1.0".
        val bundle = Bundle()
        if (event.category != null) {
            bundle.putString("category", event.category)
        }

        bundle.putString("name", event.label)
        if (event.value != null) {
            bundle.putString("value", "" + event.value)
        }

        firebaseAnalytics.logEvent(event.action, bundle)
    }

    /**
     * Both branches call trackItemList on the shared instance rather than on this object. An empty
     * category becomes null, so "" and null behave alike while "Shoes" is passed through.
     */
    fun trackItemListView(category: String?) {

        if (!AppSetting.isGoogleAnalyticsEnabled()) return

        if (!TextUtils.isEmpty(category))
            getInstance().trackItemList(category)
        else
            getInstance().trackItemList(null)

    }

    /**
     * Sends add-to-cart to the search tracker only while isSaEnabled holds. It passes the stripped
     * product and variant ids, the quantity, the price pair worked out below, the selected
     * currency code, origin, the application's basketId and a trailing null.
     */
    fun trackProductCart(cartLine: CartLine, quantity: Int, origin: String?) {
        if (!AppSetting.isSaEnabled()) return

        // add to cart
        var cost = 0.0
        // Without a sale price the price is reported (0.0 when neither is there).
        if (cartLine.positiveSalePrice != null) {
            cost = cartLine.positiveSalePrice!!.toDouble()
        } else if (cartLine.positivePrice != null) {
            cost = cartLine.positivePrice!!.toDouble()
        }

        // A discount counts only when the original price is present and non-zero. Then the
        // original price is passed as the price and the price paid (the cost above) as the
        // discounted price. Otherwise the price is the cost and there is no discounted price.
        val bDiscount =
            cartLine.originalPriceIfDiscounted != null && cartLine.originalPriceIfDiscounted!!.toDouble() != 0.0
        // Worked numbers: with a sale price of 8 and an original price of 10, the call gets price
        // 10.0 and discounted price 8.0. With an original price of 0 or none, it gets price 8.0
        // and a null discounted price.
        Analytics.getSearchTracker().addToCart(
            ProductUtils.stripProductGid(cartLine.size),
            ProductUtils.stripVariantGid(cartLine.productId),
            quantity,
            if (bDiscount) cartLine.originalPriceIfDiscounted!!.toDouble() else cost,
            if (bDiscount) cost else null,
            BelritoApplication.instance.getSelectedCurrency().code, origin, BelritoApplication.instance.basketId, null
        )
    }

    /**
     * Reports an event named by name, with entity "customer" and the given id; a null id is still
     * put in the map as null.
     */
    fun trackCustomerEvent(id: String?, name: String?) {

        if (!AppSetting.isSaEnabled()) return

        val properties = hashMapOf<String, Any?>(
            "entity" to "customer",
            "id" to id
        )
        Analytics.getInstance().track(name, properties)
    }

    /**
     * Reports a "categoryPage" view with entity "categories" only for a non-empty category; "path"
     * is always sent as null.
     */
    fun trackCategoryPage(category: String?) {

        if (!AppSetting.isSaEnabled()) return

        if (!TextUtils.isEmpty(category)) {
            val analytic = Analytics.getSearchTracker()
            val properties = HashMap<String, Any?>()
            properties["entity"] = "categories"
            properties["id"] = category
            properties["path"] = null
            analytic.client.trackView("categoryPage", properties)
        }
    }

    /**
     * Same shape as trackCustomerEvent, with entity "order".
     */
    fun trackOrderEvent(id: String?, name: String?) {


        if (!AppSetting.isSaEnabled()) return

        val properties = hashMapOf<String, Any?>(
            "entity" to "order",
            "id" to id
        )
        Analytics.getInstance().track(name, properties)
    }

    /**
     * Same shape as trackCustomerEvent, with entity "product".
     */
    fun trackProductEvent(id: String?, name: String?) {

        if (!AppSetting.isSaEnabled()) return

        val properties = hashMapOf<String, Any?>(
            "entity" to "product",
            "id" to id
        )
        Analytics.getInstance().track(name, properties)
    }

    /**
     * Tracks "removeFromCart" on the search tracker client with entity "products", the ids, the
     * quantity and the application's current basketId.
     */
    fun trackRemoveFromCart(id: String?, variant: String?, quantity: Int) {
        if (!AppSetting.isSaEnabled()) return


        // remove from cart
        val analytic = Analytics.getSearchTracker()
        val publicID = BelritoApplication.instance.basketId
        val properties = HashMap<String, Any?>()
        properties["entity"] = "products"
        properties["id"] = id
        properties["variant"] = variant
        properties["quantity"] = quantity
        properties["basketId"] = publicID
        analytic.client.track("removeFromCart", properties)
    }

    /**
     * Fills Matomo custom-variable slots 1 to 4. The app name is skipped when empty, leaving slot
     * 1 unset. The config lookup result is dereferenced directly; in this class it is called only
     * from the constructor, after a config was found.
     */
    fun addDeviceInfo(tp: CustomVariables) {
        val accountName: String? = UserSession.findConfig(io.realm.Realm.getDefaultInstance()).appName
        if (!TextUtils.isEmpty(accountName)) {
            tp.put(1, "appName", accountName)
        }
        tp.put(2, "deviceId", ProductUtils.getDeviceId())
        tp.put(3, "appVersion", ProductUtils.getAppVersion())
        tp.put(4, "osVersion", Build.VERSION.RELEASE)
    }

    /**
     * With an empty category the event is logged with no bundle at all, so "view_item_list" then
     * carries no parameters.
     */
    private fun trackItemList(category: String?) {

        if (AppSetting.isGoogleAnalyticsEnabled()) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
            firebaseAnalytics.logEvent("view_item_list", if (TextUtils.isEmpty(category)) null else bundle)
        }
    }

    /**
     * Tries the open checkout first. When it has an id, an "orderFunnel" view goes out with the
     * formatted cart id and the step. Otherwise the step becomes a customer event, using the id
     * parsed from the stored user's nickname. With neither a checkout nor a nickname, nothing is
     * sent; for example "Native" with no checkout but a logged-in user becomes track("Native",
     * customer id).
     */
    fun trackOrderFunnel(step: String?) {

        if (!AppSetting.isSaEnabled()) return

        val cart = BelritoApplication.instance.checkout
        if (cart != null && cart.id != null) {
            val analytic = Analytics.getSearchTracker()
            val basketId = ProductUtils.formatCartId(BelritoApplication.instance.checkout.id.value)
            val properties = hashMapOf<String, Any?>(
                "basketId" to basketId,
                "step" to step
            )
            analytic.client.trackView("orderFunnel", properties)
        } else {
            val appUser: PersonName? = UserSession.findUserInfo(io.realm.Realm.getDefaultInstance())
            if (appUser != null && !TextUtils.isEmpty(appUser.nickname)) {
                val id = ProductUtils.parseCustomerId(EntityId(appUser.nickname)).toString()
                getInstance().trackCustomerEvent(id, step)
            }
        }
    }

    /**
     * Without an itemId the view carries the client's defaultProperties; with one, it carries only
     * "id".
     */
    fun trackPageEvent(screenName: String?, itemId: String?) {
        if (!AppSetting.isSaEnabled()) return

        if (itemId == null) {
            val analytic = Analytics.getInstance()
            analytic.trackView(screenName, analytic.defaultProperties)
        } else {
            val values = hashMapOf<String, Any?>("id" to itemId)

            Analytics.getInstance().trackView(screenName, values)
        }
    }

    /**
     * The property map holds "origin" only, and only when it is non-empty; otherwise an empty map
     * is sent.
     */
    fun trackEventWithOrigin(screenName: String?, itemId: String?, origin: String?) {
        if (!AppSetting.isSaEnabled()) return

        val values = hashMapOf<String, Any>()

        if (!TextUtils.isEmpty(origin)) {
            values["origin"] = origin!!
        }

        Analytics.getInstance().trackView(screenName, values)

    }

    /**
     * Behaves like trackPageEvent, adding "url" when it is non-empty. The url is dropped when
     * itemId is null, because that branch sends only the default properties.
     */
    fun trackPageUrl(screenName: String?, itemId: String?, url: String?) {
        if (!AppSetting.isSaEnabled()) return

        if (itemId == null) {
            val analytic = Analytics.getInstance()
            analytic.trackView(screenName, analytic.defaultProperties)
        } else {
            val values = hashMapOf<String, Any?>("id" to itemId)
            if (!TextUtils.isEmpty(url)) {
                values["url"] = url
            }
            Analytics.getInstance().trackView(screenName, values)
        }

    }

    /**
     * A null url falls back to defaultProperties, while an empty url is still sent as "url" = "".
     */
    fun trackUrl(screenName: String?, url: String?) {
        if (!AppSetting.isSaEnabled()) return

        if (url == null) {
            val analytic = Analytics.getInstance()
            analytic.trackView(screenName, analytic.defaultProperties)

        } else {
            val values = hashMapOf<String, Any?>("url" to url)

            Analytics.getInstance().trackView(screenName, values)
        }
    }

    /**
     * Caches in two stages. The first stage runs while eventMapRaw is null: it Base64-decodes the
     * setting, reads the bytes as UTF-8 and parses the text to JSON. The second stage runs once,
     * while eventMap is null and the JSON exists, and converts the JSON to a map with Gson. For
     * example, a setting holding the Base64 of {"page_view":"t1"} gives eventMap["page_view"] =
     * "t1". Invalid Base64 makes Base64.decode throw.
     */
    fun loadEventMap() {
        if (eventMapRaw == null) {
            var eventMapText: String? = AppSetting.getSettingValue(
                "adjust",
                "eventMapFile"
            )
            if (!TextUtils.isEmpty(eventMapText)) {
                val data: ByteArray = Base64.decode(eventMapText, Base64.DEFAULT)
                try {
                    eventMapText = String(data, charset("UTF-8"))
                } catch (ignored: UnsupportedEncodingException) {
                }
            } else {
                eventMapText = ""
            }
            eventMapRaw = eventMapText
            if (eventMapJson == null) {
                eventMapJson = ProductUtils.parseJson(eventMapText)
            }
        }
        if (eventMapJson != null && eventMap == null) {
            val gson = Gson()
            // Gson produces an untyped HashMap that is then cast without a check. Entries are read
            // later as action-to-token strings.
            eventMap = gson.fromJson<HashMap<*, *>>(
                eventMapJson.toString(),
                HashMap::class.java
            ) as HashMap<String, String>
        }
    }

    /**
     * Uses the "page_view" token. Without an itemId it sends only page_name; with one it sends id,
     * plus url when non-empty, but no page_name. Each value is added as both a callback and a
     * partner parameter.
     */
    fun adjustPageView(screenName: String?, itemId: String?, url: String?) {

        if (!AppSetting.isAdjustEnabled()) return


        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["page_view"])

            if (itemId == null) {
                event.addCallbackParameter("page_name", screenName)
                event.addPartnerParameter("page_name", screenName)
                Adjust.trackEvent(event)
            } else {
                event.addCallbackParameter("id", itemId)
                event.addPartnerParameter("id", itemId)

                if (!TextUtils.isEmpty(url)) {
                    event.addCallbackParameter("url", url)
                    event.addPartnerParameter("url", url)
                }
                Adjust.trackEvent(event)
            }
        }

    }

    /**
     * Gated on isBranchEnabled; it logs a Branch "page_view" event whose custom data holds
     * page_name, id and url, each passed as given, nulls included.
     */
    fun appsFlyerPageView(screenName: String?, itemId: String?, url: String?) {

        if (!AppSetting.isBranchEnabled()) return
        val branchEvent = BranchEvent("page_view").setDescription("page_view").addCustomDataProperty("page_name", screenName)
        branchEvent.addCustomDataProperty("id", itemId)
        branchEvent.addCustomDataProperty("url", url)
        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
    }


    /**
     * Fills the shared eventData as a CATEGORY_VIEW with the category as label and no value, then
     * sends it through trackEvent.
     */
    fun logCategoryView(category: String?) {
        eventData.action = AnalyticsEvent.Action.CATEGORY_VIEW.toString()
        eventData.category = AnalyticsEvent.Category.CATEGORY.toString()
        eventData.label = category
        eventData.value = null
        trackEvent(eventData)
    }

    /**
     * A null message sends nothing. Without a product, or with a product whose safeName is empty,
     * the event is CHAT_REQUEST_FROM_MENU labelled "ANDROID"; otherwise it is
     * CHAT_REQUEST_FROM_PRODUCT labelled with the product name.
     */
    fun logChatRequest(message: String?, selectedProduct: ProductItem?) {
        if (message != null) {
            if (selectedProduct == null || TextUtils.isEmpty(selectedProduct.safeName)) {
                eventData.action = AnalyticsEvent.Action.CHAT_REQUEST_FROM_MENU.toString()
                eventData.category = AnalyticsEvent.Category.CHAT.toString()
                eventData.label = "ANDROID"
                eventData.value = null
                trackEvent(eventData)
            } else {
                eventData.action = AnalyticsEvent.Action.CHAT_REQUEST_FROM_PRODUCT.toString()
                eventData.category = AnalyticsEvent.Category.CHAT.toString()
                eventData.label = selectedProduct.safeName
                eventData.value = null
                trackEvent(eventData)
            }
        }
    }

    /**
     * The guest flag becomes value 1 for a guest and 0 otherwise. Because the value is never null,
     * Matomo gets an event value and Facebook a value to sum.
     */
    fun logCheckoutGuest(isGuest: Boolean) {
        eventData.action = AnalyticsEvent.Action.CHECKOUT_GUEST.toString()
        eventData.category = AnalyticsEvent.Category.BASKET.toString()
        eventData.label = "ANDROID"

        if (isGuest)
            eventData.value = 1F
        else
            eventData.value = 0F

        trackEvent(eventData)
    }

    /**
     * A null listType and "SEARCH" send nothing. Every other list type needs a non-null product,
     * since product!! throws otherwise. Unknown list types go through setProductView.
     */
    fun logListView(listType: String?, product: ProductItem?) {
        if (listType != null) {
            when (listType) {
                "SEARCH" -> {
                }
                "RECENTLY_VIEWED" -> {
                    eventData.action = AnalyticsEvent.Action.RECENT_PRODUCT_VIEW.toString()
                    eventData.category = AnalyticsEvent.Category.RECENT.toString()
                    eventData.label = product!!.safeName
                    eventData.value = null
                    trackEvent(eventData)
                }

                "FAVORITES" -> {
                    eventData.action = AnalyticsEvent.Action.FAVORI_PRODUCT_VIEW.toString()
                    eventData.category = AnalyticsEvent.Category.FAVORITE.toString()
                    eventData.label = product!!.safeName
                    eventData.value = null
                    trackEvent(eventData)
                }

                else -> {
                    eventData.setProductView(product!!.safeName)
                    trackEvent(eventData)
                }
            }
        }
    }

    /**
     * Firebase and Facebook both skip OFFLINE_OPENED in trackEvent. This event can therefore reach
     * only Branch, Adjust (when the action has a token), Matomo, UXCam and AppsFlyer.
     */
    fun logOfflineOpened(openType: String?) {
        eventData.action = AnalyticsEvent.Action.OFFLINE_OPENED.toString()
        eventData.category = AnalyticsEvent.Category.APPLICATION.toString()
        eventData.label = openType
        eventData.value = null
        trackEvent(eventData)
    }


    /**
     * Runs several reports in order. With a checkout present, it sends the generic ORDER_CREATED
     * event. With a non-empty orderID as well, it sends the collector conversion data and a Branch
     * purchase event. The Matomo order is sent whenever Matomo is enabled, outside the checkout
     * check. Last, the application's checkoutId is cleared. The clearing comes after all reports
     * because they read the application's checkout state.
     */
    fun logOrderCreated(orderID: String?) {
        if (BelritoApplication.instance.checkout != null) {
            val basketIdForEvent = BelritoApplication.instance.basketId
            // The event value is the checkout subtotal as parsed by ProductUtils.parseAmount, and
            // its label is the application's basketId.
            val value = ProductUtils.parseAmount(BelritoApplication.instance.checkout.getSubtotalPrice().getAmount())
            eventData.action = AnalyticsEvent.Action.ORDER_CREATED.toString()
            eventData.category = AnalyticsEvent.Category.BASKET.toString()
            eventData.label = basketIdForEvent
            eventData.value = value
            trackEvent(eventData)

            if (!TextUtils.isEmpty(orderID)) {
                if (AppSetting.isSaEnabled()) {
                    val cart = BelritoApplication.instance.checkout
                    val value1 = ProductUtils.parseAmount(cart.getTotalPrice().getAmount())
                    val _orderID = ProductUtils.stripOrderGid(orderID)
                    val cd = ArrayList<db.a_2>()
                    // The total amount comes from the checkout total price, while the discount
                    // below is the line-items subtotal minus the subtotal; for example 50.00 and
                    // 45.00 give a discountAmount of 5.0.
                    val totalAmount: Double = value1.toDouble()
                    val discountAmount: Double = (ProductUtils.parseAmount(cart.getLineItemsSubtotalPrice().getAmount()) - ProductUtils.parseAmount(cart.getSubtotalPrice().getAmount())).toDouble()

                    // Walks the iterator returned for the checkout, casting each element to a
                    // CheckoutLineItemEdge and taking its node.
                    val iterator = android.support.v4.media.e_2.c(cart)
                    while (iterator.hasNext()) {
                        val lineItem = (iterator.next() as ApiModels.CheckoutLineItemEdge).getNode()


                        // The line's variant is looked up in the Realm by its normalized id. Lines
                        // whose variant is not stored locally are left out of cd.
                        val item = UserSession.findVariantByUniqueId(io.realm.Realm.getDefaultInstance(), ProductUtils.normalizeId(lineItem.getVariant().getId().value))
                        val variations = StringBuilder()
                        variations.append(lineItem.getTitle())

                        if (item != null) {
                            for (variation in item.variants as io.realm.RealmList<VariantInfo>) {
                                androidx.constraintlayout.core.motion.a_2.c(variations, "-", variation)
                            }
                        }


                        val productId = ProductUtils.getNumericId(lineItem.getVariant().getId()).toString()
                        ProductUtils.parseAmount(lineItem.getVariant().getPrice().getAmount())
                        // The price comes from the stored variant's positiveSalePrice, or 0.0 when
                        // the variant or that price is missing.
                        val price =
                            (if (item != null && item.positiveSalePrice != null) item.positiveSalePrice!!.toDouble() else 0.0)

                        if (item != null) {
                            cd.add(
                                db.a_2(
                                    variations.toString(),
                                    productId,
                                    lineItem.getQuantity(),
                                    item.originalPriceIfDiscounted,
                                    price,
                                    cart.getCurrency().toString(),
                                    null
                                )
                            )
                        }
                    }

                    //Conversion
                    val analytic = Analytics.getSearchTracker()
                    // The "orderSuccess" view carries the formatted cart id, the stripped order id
                    // and both amounts. The discount, coupon, promotion and payment keys are
                    // present but null.
                    val basketId = ProductUtils.formatCartId(BelritoApplication.instance.checkout.id.value)
                    val orderSuccess = hashMapOf<String, Any?>(
                        "basketId" to basketId,
                        "orderId" to _orderID
                    )
                    orderSuccess["totalAmount"] = totalAmount
                    orderSuccess["discountAmount"] = discountAmount
                    orderSuccess["discountName"] = null
                    orderSuccess["couponName"] = null
                    orderSuccess["promotionName"] = null
                    orderSuccess["paymentMethod"] = null
                    analytic.client.trackView("orderSuccess", orderSuccess)


                    // Sends one "conversion" track per collected line. Each carries the same
                    // orderId, entity "products", and that element's fields a to g under the id,
                    // variant, quantity, price, discountedPrice, currency and supplierId keys.
                    for (product in cd) {
                        val conversion = hashMapOf<String, Any?>(
                            "orderId" to _orderID,
                            "entity" to "products"
                        )
                        conversion["id"] = product.a
                        conversion["variant"] = product.b
                        conversion["quantity"] = product.c
                        conversion["price"] = product.d
                        conversion["discountedPrice"] = product.e
                        conversion["currency"] = product.f
                        conversion["supplierId"] = product.g
                        analytic.client.track("conversion", conversion)
                    }
                }

                // One BranchUniversalObject is reused for every line. Each line with a stored
                // variant overwrites its title, canonical id and metadata, so the event carries
                // the values of the last such line. With no such line, the object stays unset.
                if (AppSetting.isBranchEnabled()) {
                    val buo = BranchUniversalObject()

                    val cart = BelritoApplication.instance.checkout
                    val iterator = android.support.v4.media.e_2.c(cart)
                    while (iterator.hasNext()) {
                        val lineItem = (iterator.next() as ApiModels.CheckoutLineItemEdge).getNode()

                        val item = UserSession.findVariantByUniqueId(io.realm.Realm.getDefaultInstance(), ProductUtils.normalizeId(lineItem.getVariant().getId().value))
                        val variations = StringBuilder()
                        variations.append(lineItem.getTitle())

                        if (item != null) {
                            for (variation in item.variants as io.realm.RealmList<VariantInfo>) {
                                androidx.constraintlayout.core.motion.a_2.c(variations, "-", variation)
                            }
                        }

                        val productId = ProductUtils.getNumericId(lineItem.getVariant().getId()).toString()
                        val value = (if (item != null && item.positiveSalePrice != null) item.positiveSalePrice!!.toDouble() else 0.0)

                        if (item != null) {
                            buo.setTitle("order_created")
                            buo.setCanonicalIdentifier(productId)
                            buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                            buo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                            val metadata = ContentMetadata()
                            metadata.addCustomMetadata("productId", ProductUtils.stripProductGid(item.size))
                            metadata.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                            metadata.setQuantity(lineItem.getQuantity().toDouble())
                            metadata.setProductVariant(variations.toString())
                            // CurrencyType.valueOf throws IllegalArgumentException for a cart
                            // currency code that the enum lacks.
                            val currency = CurrencyType.valueOf(cart.getCurrency().toString())
                            metadata.setPrice(value, currency)
                            buo.setContentMetadata(metadata)
                        }
                    }

                    // A standard INITIATE_PURCHASE event with the stripped order id as transaction
                    // id. Its currency is the selected currency, not the cart's.
                    val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                    branchEvent.addContentItems(buo)
                    branchEvent.setTransactionID(ProductUtils.stripOrderGid(orderID))
                    branchEvent.setDescription("order_created")
                    branchEvent.setCurrency(CurrencyType.valueOf(BelritoApplication.instance.getSelectedCurrency().code))
                    branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                }
            }
        }
        // Matomo amounts are in cents. For example, a variant price of 19.99 gives round(1999.0) =
        // 1999 before CurrencyFormatter.priceString formats it. Each item array holds productId,
        // the variations text, an empty string, the price and the quantity, keyed by productId, so
        // a later line with the same id replaces an earlier one.
        if (isMatomoEnabled) {
            val cart = BelritoApplication.instance.checkout
            val purchaseEvent = EcommerceItems()
            val iterator = android.support.v4.media.e_2.c(cart)
            while (iterator.hasNext()) {
                val lineItem = (iterator.next() as ApiModels.CheckoutLineItemEdge).getNode()
                val item = UserSession.findVariantByUniqueId(io.realm.Realm.getDefaultInstance(), lineItem.getVariant().getId().value)
                val variations = StringBuilder()
                variations.append(lineItem.getTitle())
                if (item != null) {
                    for (variation in item.variants as io.realm.RealmList<VariantInfo>) {
                        androidx.constraintlayout.core.motion.a_2.c(variations, "-", variation)
                    }
                }
                val productId = ProductUtils.getNumericId(lineItem.getVariant().getId()).toString()
                val value: Int? =
                    Math.round(ProductUtils.parseAmount(lineItem.getVariant().getPrice().getAmount()) * 100f)
                val quantity: Int? = lineItem.getQuantity()
                val variants: String? = variations.toString()
                val items = purchaseEvent.items
                val itemArray = JSONArray()
                itemArray.put(productId)
                if (variants != null) {
                    itemArray.put(variants)
                }
                itemArray.put("")
                if (value != null) {
                    itemArray.put(CurrencyFormatter.priceString(value))
                }
                if (quantity != null) {
                    itemArray.put(quantity.toString())
                }
                items[productId] = itemArray
            }
            // Worked numbers: a total of 55.00, a subtotal of 45.00 and a tax of 5.00 give a grand
            // total of 5500, a subtotal of 4500, shipping of 5500 and a discount of (55 - 45 - 5)
            // * 100 = 500. Tax is sent as 0.
            val basketTotal = ProductUtils.parseAmount(cart.getTotalPrice().getAmount()) * 100f
            val revenue = ProductUtils.parseAmount(cart.getSubtotalPrice().getAmount()) * 100f
            val shippingTotal = ProductUtils.parseAmount(cart.getTotalPrice().getAmount()) * 100f
            val taxTotal = 0f
            val discount =
                (ProductUtils.parseAmount(cart.getTotalPrice().getAmount()) - ProductUtils.parseAmount(cart.getSubtotalPrice().getAmount()) - ProductUtils.parseAmount(
                    cart.getTotalTax().getAmount()
                )) * 100f
            val customVariables = visitCustomVariables
            val ecommerceOrderEvent = TrackHelper.track(customVariables)
            // The Matomo order id is the application's basketId, and the order is sent through the
            // shared tracker with the visit custom variables as base.
            val publicId = BelritoApplication.instance.basketId
            val grandTotal = Math.round(basketTotal)
            val ecommerceOrder = ecommerceOrderEvent.order(publicId, grandTotal)
            ecommerceOrder.subTotal(Math.round(revenue))
            ecommerceOrder.shipping(Math.round(shippingTotal))
            ecommerceOrder.discount(Math.round(discount))
            ecommerceOrder.tax(Math.round(taxTotal * 100f))
            ecommerceOrder.items(purchaseEvent)
            ecommerceOrder.with(matomoTracker)

        }

        // Cleared only after every report above has read the checkout state.
        BelritoApplication.instance.checkoutId = ""
    }

    /**
     * Re-reads the "matomo" app key on every access; a tracker must also have been attached by the
     * constructor.
     */
    val isMatomoEnabled: Boolean
        get() = matomoTracker != null && AppSetting.isAppKeyEnabled("matomo")

    /**
     * Sends a Matomo screen with path "/" + screenName and the plain name as title, so "cart"
     * gives "/cart". Firebase "screen_view" is logged with no flag check at all.
     */
    fun trackScreen(activity: Activity?, screenName: String?) {
        if (isMatomoEnabled) {
            val customVariables = visitCustomVariables
            val trackHelper = TrackHelper.track(customVariables)
            val path = "/$screenName"
            val screen = trackHelper.screen(path)
            screen.title(screenName)
            screen.with(matomoTracker)
        }
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Uses the same cost and discount rules as trackProductCart. With a discount, both "price" and
     * "salePrice" carry the original price. Without one, "price" is the cost and "salePrice" is
     * the text "null", because Kotlin's null.toString() gives that.
     */
    fun adjustAddToCart(cartLine: CartLine, quantity: Int, origin: String?) {
        if (!AppSetting.isAdjustEnabled()) return


        var cost = 0.0
        if (cartLine.positiveSalePrice != null) {
            cost = cartLine.positiveSalePrice!!.toDouble()
        } else if (cartLine.positivePrice != null) {
            cost = cartLine.positivePrice!!.toDouble()
        }

        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["add_to_cart"])
            val bDiscount =
                cartLine.originalPriceIfDiscounted != null && cartLine.originalPriceIfDiscounted!!.toDouble() != 0.0
            event.addCallbackParameter(
                "productId",
                ProductUtils.stripProductGid(cartLine.size)
            )
            event.addPartnerParameter(
                "productId",
                ProductUtils.stripProductGid(cartLine.size)
            )
            event.addCallbackParameter(
                "variantId",
                ProductUtils.stripVariantGid(cartLine.productId)
            )
            event.addPartnerParameter(
                "variantId",
                ProductUtils.stripVariantGid(cartLine.productId)
            )
            event.addCallbackParameter("quantity", quantity.toString())
            event.addPartnerParameter("quantity", quantity.toString())
            event.addCallbackParameter(
                "price",
                (if (bDiscount) cartLine.originalPriceIfDiscounted!!.toDouble() else cost).toString()
            )
            event.addPartnerParameter(
                "price",
                (if (bDiscount) cartLine.originalPriceIfDiscounted!!.toDouble() else cost).toString()
            )
            event.addCallbackParameter(
                "salePrice",
                (if (bDiscount) cartLine.originalPriceIfDiscounted else null).toString()
            )
            event.addPartnerParameter(
                "salePrice",
                (if (bDiscount) cartLine.originalPriceIfDiscounted else null).toString()
            )

            event.addCallbackParameter("currency", BelritoApplication.instance.getSelectedCurrency().code)
            event.addPartnerParameter("currency", BelritoApplication.instance.getSelectedCurrency().code)
            event.addCallbackParameter("origin", origin)
            event.addPartnerParameter("origin", origin)

            Adjust.trackEvent(event)
        }
    }

    /**
     * Adds categoryId under the "category_view" token. A map without that key passes a null token
     * to AdjustEvent.
     */
    fun adjustCategoryView(category: String?) {
        if (!AppSetting.isAdjustEnabled()) return

        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["category_view"])
            event.addCallbackParameter("categoryId", category)
            event.addPartnerParameter("categoryId", category)
            Adjust.trackEvent(event)
        }
    }

    /**
     * Uses the "order_viewed" token with the action, entity "product" and the id as both callback
     * and partner parameters.
     */
    fun adjustOrderViewed(id: String?, action: String?) {
        if (!AppSetting.isAdjustEnabled()) return

        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["order_viewed"])
            event.addCallbackParameter("action", action)
            event.addPartnerParameter("action", action)
            event.addCallbackParameter("entity", "product")
            event.addPartnerParameter("entity", "product")
            event.addCallbackParameter("id", id)
            event.addPartnerParameter("id", id)
            Adjust.trackEvent(event)
        }
    }

    /**
     * Uses the "favourite" token with entity "product" and the id, sent only once eventMap is
     * loaded.
     */
    fun adjustFavourite(id: String?) {
        if (!AppSetting.isAdjustEnabled()) return

        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["favourite"])
            event.addCallbackParameter("entity", "product")
            event.addPartnerParameter("entity", "product")
            event.addCallbackParameter("id", id)
            event.addPartnerParameter("id", id)
            Adjust.trackEvent(event)
        }
    }

    /**
     * Uses the "remove_from_cart" token. The ids are sent as given and the quantity as text.
     */
    fun adjustRemoveFromCart(productId: String?, variantId: String?, quantity: Int) {
        if (!AppSetting.isAdjustEnabled()) return

        if (eventMap != null) {
            val event = AdjustEvent(eventMap!!["remove_from_cart"])
            event.addCallbackParameter("productId", productId)
            event.addPartnerParameter("productId", productId)
            event.addCallbackParameter("variantId", variantId)
            event.addPartnerParameter("variantId", variantId)
            event.addCallbackParameter("quantity", quantity.toString())
            event.addPartnerParameter("quantity", quantity.toString())
            Adjust.trackEvent(event)
        }
    }

    /**
     * Builds a standard ADD_TO_CART event whose content item carries the ids, quantity, price
     * pair, currency and origin as text metadata. The price pair follows the adjustAddToCart
     * rules. An unknown selected currency code makes CurrencyType.valueOf throw.
     */
    fun branchAddToCart(cartLine: CartLine, quantity: Int, origin: String?) {
        if (!AppSetting.isBranchEnabled()) return

        var cost = 0.0
        if (cartLine.positiveSalePrice != null) {
            cost = cartLine.positiveSalePrice!!.toDouble()
        } else if (cartLine.positivePrice != null) {
            cost = cartLine.positivePrice!!.toDouble()
        }

        val bDiscount =
            cartLine.originalPriceIfDiscounted != null && cartLine.originalPriceIfDiscounted!!.toDouble() != 0.0
        val buo = BranchUniversalObject()
        buo.setTitle("ADD TO CART")
        buo.setCanonicalIdentifier(ProductUtils.stripProductGid(cartLine.size))
        buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        buo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        val metadata = ContentMetadata()
        metadata.addCustomMetadata("productId", ProductUtils.stripProductGid(cartLine.size))
        metadata.addCustomMetadata("variantId", ProductUtils.stripVariantGid(cartLine.productId))
        metadata.addCustomMetadata("quantity", quantity.toString())
        metadata.addCustomMetadata("price", 
            (if (bDiscount) cartLine.originalPriceIfDiscounted!!.toDouble() else cost).toString())
        metadata.addCustomMetadata("salePrice", 
            (if (bDiscount) cartLine.originalPriceIfDiscounted else null).toString())
        metadata.addCustomMetadata("currency", BelritoApplication.instance.getSelectedCurrency().code)
        metadata.addCustomMetadata("origin", origin)
        buo.setContentMetadata(metadata)
        if (bDiscount) {
            cartLine.originalPriceIfDiscounted!!.toDouble()
        }
        CurrencyType.valueOf(BelritoApplication.instance.getSelectedCurrency().code)
        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
        branchEvent.addContentItems(buo)
        branchEvent.setDescription("ADD TO CART")
        branchEvent.setCurrency(CurrencyType.valueOf(BelritoApplication.instance.getSelectedCurrency().code))
        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
    }

    /**
     * Logs a standard VIEW_ITEMS event described as "category_view", with the category id as
     * custom data.
     */
    fun branchCategoryView(category: String?) {
        if (!AppSetting.isBranchEnabled()) return

        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS)
        branchEvent.setDescription("category_view")
        branchEvent.addCustomDataProperty("categoryId", category)
        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
    }

    /**
     * Gated on isBranchEnabled; it logs a Branch custom event "order_viewed" with the action,
     * entity "product" and id.
     */
    fun appsFlyerOrderViewed(id: String?, action: String?) {
        if (!AppSetting.isBranchEnabled()) return

        val branchEvent = BranchEvent("order_viewed").setDescription("order_viewed").addCustomDataProperty("action", action)
        branchEvent.addCustomDataProperty("entity", "product")
        branchEvent.addCustomDataProperty("id", id)
        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
    }

    /**
     * A null productId becomes an empty canonical id. The quantity goes on the event as custom
     * data, not in the content metadata.
     */
    fun branchRemoveFromCart(productId: String?, variantId: String?, quantity: Int) {
        if (!AppSetting.isBranchEnabled()) return

        val buo = BranchUniversalObject()
        buo.setTitle("REMOVE FROM CART")
        buo.setCanonicalIdentifier(productId.orEmpty())
        buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        buo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        val metadata = ContentMetadata()
        metadata.addCustomMetadata("productId", productId)
        metadata.addCustomMetadata("variantId", variantId)
        buo.setContentMetadata(metadata)

        val branchEvent = BranchEvent("remove_from_cart")
        branchEvent.addContentItems(buo)
        branchEvent.setDescription("REMOVE FROM CART")
        branchEvent.addCustomDataProperty("quantity", quantity.toString())
        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
    }

    /**
     * Sends one event to each enabled service in turn: Branch, Adjust, Matomo, Firebase, Facebook,
     * UXCam, then AppsFlyer. Each block has its own gate and filters, and an exception in an
     * earlier block stops the later ones.
     */
    fun trackEvent(event: AnalyticsEvent) {
        // The Branch event is named by the action, and its content metadata maps that action to
        // the label.
        if (AppSetting.isBranchEnabled()) {
            val buo = BranchUniversalObject()
            buo.setTitle(event.action)
            buo.setContentDescription(event.label)
            buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            buo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            val metadata = ContentMetadata()
            metadata.addCustomMetadata(event.action, event.label)
            buo.setContentMetadata(metadata)
            val branchEvent = BranchEvent(event.action)
            branchEvent.addContentItems(buo)
            branchEvent.logEvent(BelritoApplication.instance.applicationContext)
        }
        if (AppSetting.isAdjustEnabled()) {
            // The map is loaded here so that Adjust works without separate setup. The id starts as
            // "", and TextUtils.isEmpty treats a missing token (null) the same way, so unmapped
            // actions send nothing to Adjust.
            loadEventMap()
            var id: String? = ""
            if (eventMap != null) {
                id = eventMap!![event.action]
            }
            if (!TextUtils.isEmpty(id)) {
                Adjust.trackEvent(AdjustEvent(id))
            }
        }
        if (isMatomoEnabled) {
            // Both branches build the same event on the visit-variable base with no URL path. Only
            // the first adds EVENT_VALUE, as text; for example 1.0F becomes "1.0".
            if (event.value != null) {
                val customVariables = visitCustomVariables
                val trackHelper = TrackHelper.track(customVariables)
                val matomoEvent = TrackMe(trackHelper.baseTrackMe)
                matomoEvent.set(QueryParams.URL_PATH, null)
                matomoEvent.set(QueryParams.EVENT_CATEGORY, event.category)
                matomoEvent.set(QueryParams.EVENT_ACTION, event.action)
                matomoEvent.set(QueryParams.EVENT_NAME, event.label)
                val floatValue = event.value
                if (floatValue != null) {
                    synchronized(matomoEvent) {
                        matomoEvent.set(QueryParams.EVENT_VALUE, floatValue.toString())
                    }
                }
                // Non-null here because isMatomoEnabled was checked just above.
                matomoTracker!!.track(matomoEvent)
            } else {
                val customVariables = visitCustomVariables
                val trackHelper = TrackHelper.track(customVariables)
                val matomoEvent = TrackMe(trackHelper.baseTrackMe)
                matomoEvent.set(QueryParams.URL_PATH, null)
                matomoEvent.set(QueryParams.EVENT_CATEGORY, event.category)
                matomoEvent.set(QueryParams.EVENT_ACTION, event.action)
                matomoEvent.set(QueryParams.EVENT_NAME, event.label)
                matomoTracker!!.track(matomoEvent)
            }
        }
        logFirebaseEvent(event)
        // Initializes the SDK again if needed. The listed actions are skipped; SEARCH_EVENT
        // becomes fb_mobile_search with the label as the search string. Any other action is logged
        // under its own name, with the value as the value to sum when present.
        if (this.facebookEnabled) {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.setApplicationId(AppSetting.getFacebookAppId())
                FacebookSdk.sdkInitialize(BelritoApplication.instance)
            }

            if (event.action == AnalyticsEvent.Action.OFFLINE_OPENED.toString() || event.action == AnalyticsEvent.Action.PRODUCT_VIEW.toString() || event.action == AnalyticsEvent.Action.FAVOURITE.toString() ||
                event.action == AnalyticsEvent.Action.ORDER_CREATED.toString() || event.action == AnalyticsEvent.Action.CHECKOUT_TYPE.toString() || event.action == AnalyticsEvent.Action.ADD_BASKET.toString()
            ) {
                // these actions are not sent to Facebook
            } else if (event.action == AnalyticsEvent.Action.SEARCH_EVENT.toString()) {
                val keyword = event.label
                if (facebookEnabled && keyword != null) {
                    val params = Bundle()
                    params.putString("fb_search_string", keyword)
                    facebookLogger!!.logEvent(
                        "fb_mobile_search",
                        params
                    )
                }
            }
            else {
                val bundle = Bundle()
                if (event.category != null) {
                    bundle.putString("category", event.category)
                }
                bundle.putString("name", event.label)
                if (event.action != null) {
                    if (event.value != null) {
                        facebookLogger!!.logEvent(
                            event.action,
                            event.value!!.toDouble(),
                            bundle
                        )
                    } else {
                        facebookLogger!!.logEvent(event.action, bundle)
                    }
                }
            }
        }
        // UXCam gets the category when non-null, the label as "name", and the value as text. An
        // event with a null action is not logged.
        if (uxcamEnabled) {
            val params = HashMap<String, Any?>()
            if (event.category != null) {
                params["category"] = event.category
            }
            params["name"] = event.label
            if (event.value != null) {
                params["value"] = "" + event.value
            }
            if (event.action != null) {
                UXCam.logEvent(event.action, params)
            }
        }
        // This block reads the shared eventData field, not the event parameter; every log* method
        // in this class passes eventData itself. Sign-up, login and the listed commerce and
        // browsing actions are skipped.
        if (AppSetting.isAppsflyerEnabled()) {
            if (AnalyticsEvent.Action.SIGNUP.toString() == eventData.action || AnalyticsEvent.Action.LOGIN.toString() == eventData.action) {
                // sign-up and login are not sent to AppsFlyer
            } else if (AnalyticsEvent.Action.SEARCH_EVENT.toString() != eventData.action &&
                AnalyticsEvent.Action.PRODUCT_VIEW.toString() != eventData.action &&
                AnalyticsEvent.Action.CATEGORY_VIEW.toString() != eventData.action &&
                AnalyticsEvent.Action.SEARCH_EVENT.toString() != eventData.action &&
                AnalyticsEvent.Action.FAVOURITE.toString() != eventData.action &&
                AnalyticsEvent.Action.ADD_BASKET.toString() != eventData.action &&
                AnalyticsEvent.Action.CHECKOUT_TYPE.toString() != eventData.action &&
                AnalyticsEvent.Action.ORDER_CREATED.toString() != eventData.action
            ) {
                val params = HashMap<String, Any?>()
                if (eventData.category != null) {
                    params["category"] = eventData.category
                }
                params["name"] = eventData.label
                if (eventData.value != null) {
                    params["value"] = "" + eventData.value
                }
                if (eventData.action != null) {
                    AppsFlyerLib.getInstance().logEvent(
                        BelritoApplication.instance.applicationContext,
                        eventData.action,
                        params,
                        AppsFlyerListener(this)
                    )
                }
            }
        }
    }

    /**
     * Sends nothing unless Facebook is enabled and productId, name and currency are all non-null.
     * A null price is sent as a value to sum of 0.0.
     */
    fun facebookAddToCart(
        productId: String?, name: String?,
        currency: String?, price: Double?
    ) {
        if (!this.facebookEnabled) {
            return
        }
        if (name == null || productId == null || currency == null) {
            return
        }
        val params = Bundle()
        params.putString("fb_content_id", productId)
        params.putString("fb_currency", currency)
        params.putString("fb_description", name)
        var cost = 0.0
        if (price != null) {
            cost = price
        }
        facebookLogger!!.logEvent("fb_mobile_add_to_cart", cost, params)
    }

    /**
     * Unlike facebookAddToCart it needs no name, only productId and currency. The item count goes
     * in fb_num_items, and a null price is sent as 0.0.
     */
    fun facebookInitiatedCheckout(
        productId: String?, targetQuntity: Int,
        currency: String?, price: Double?
    ) {
        if (!this.facebookEnabled) {
            return
        }
        if (productId == null || currency == null) {
            return
        }
        val params = Bundle()
        params.putString("fb_content_id", productId)
        params.putInt("fb_num_items", targetQuntity)
        params.putString("fb_currency", currency)
        var cost = 0.0
        if (price != null) {
            cost = price
        }
        facebookLogger!!.logEvent(
            "fb_mobile_initiated_checkout",
            cost,
            params
        )
    }

    /**
     * A checkout was created: reported to Facebook as an initiated checkout of its line items, with
     * the total amount (text) and currency code.
     */
    fun trackInitiateCheckout(checkoutId: String?, itemCount: Int, amount: String?, currency: String?) {
        facebookInitiatedCheckout(checkoutId, itemCount, currency, amount?.toDoubleOrNull())
    }

    /**
     * Logs Firebase "add_to_cart" with the selected currency. A null price gives 0.0 both as the
     * event value and as the one item's price. Unlike createItemBundle, this method always puts a
     * price.
     */
    fun logFirebaseAddToCart(
        productId: String?,
        name: String?, price: Double?, targetQuntity: Int
    ) {
        if (!AppSetting.isGoogleAnalyticsEnabled()) return

        val params = Bundle()
        var totalPrice = 0.0
        if (price != null) {
            totalPrice = price
        }
        params.putString(FirebaseAnalytics.Param.CURRENCY, BelritoApplication.instance.getSelectedCurrency().code)
        params.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice)
        val items: MutableList<FirebaseItem> = ArrayList<FirebaseItem>()
        val item = FirebaseItem()
        item.itemId = productId
        item.quantity = targetQuntity
        item.name = name
        item.price = totalPrice
        items.add(item)
        // The list holds exactly one item here, so the Parcelable array has length 1.
        val itemsBundle = arrayOfNulls<Parcelable>(items.size)
        for (i in items.indices) {
            itemsBundle[i] = createItemBundle(
                items[i].itemId,
                items[i].name,
                items[i].quantity, items[i].price
            )
        }
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsBundle)
        firebaseAnalytics.logEvent("add_to_cart", params)
    }

    /** The category of the product list open now (name and id), set by the list screen. */
    private var openCategoryName: String? = null
    private var openCategoryId: String? = null

    /**
     * Set this before the category tracking calls. The name stays until replaced, so a name left
     * over from an earlier list would label later category events.
     */
    fun setCategoryName(name: String?) {
        openCategoryName = name
    }

    fun setCategoryId(id: String?) {
        openCategoryId = id
    }

    /** A product list of a category was opened: the category view goes to each tracker. */
    fun trackCategoryOpened(categoryId: String?) {
        // Only the generic event prefers the stored name; the collector, Adjust and Branch calls
        // always get the id. For example, name "Shoes" and id "123" give label "Shoes" but
        // categoryPage id "123".
        logCategoryView(openCategoryName ?: categoryId)
        trackCategoryPage(categoryId)
        adjustCategoryView(categoryId)
        branchCategoryView(categoryId)
    }

    /** The product list of the open category was viewed. */
    fun trackListViewed(categoryId: String?) {
        // Uses the same name-over-id choice as trackCategoryOpened, so the list view is labelled
        // by the stored name when one is set.
        trackItemListView(openCategoryName ?: categoryId)
    }

    /** A checkout was started, "Web_Checkout" or "Native": the order funnel gets that step. */
    fun logCheckoutStarted(checkoutType: String?) {
        // The checkout type goes through unchanged as the funnel step, or as a customer event name
        // when no checkout with an id exists.
        trackOrderFunnel(checkoutType)
    }
}
