/*
 * Handles clicks for two kinds of owner, chosen by indexVal. Index 0 hands the selected variant to
 * a CommonVariant. Any other index reorders a past order for an OrderShopifyAdapter. On that path,
 * if the order has a non-empty total, the reorder is first reported to each enabled analytics
 * channel in turn: the internal tracker, Klaviyo, the search tracker, Adjust, Branch, and then the
 * order-level trackers. It then clears the cart, refills it from each line that has a variant, and
 * batch-loads those products. outerInstance and variantInfo are untyped and are cast per branch,
 * so indexVal must match the objects passed in.
 */
package app.res

import android.text.TextUtils
import android.view.View

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.adapter.OrderShopifyAdapter

import app.analytics.AnalyticsTracker
import app.analytics.AppUtils as CommonUtils
import app.analytics.EventTracker
import app.analytics.UserSession
import app.analytics.payload.CustomerProperties
import app.analytics.payload.KlaviyoTracker
import app.analytics.payload.OrderPayload
import app.model.AnalyticsEvent
import app.model.AppSetting
import app.model.CartLine as CartItem
import app.model.VariantInfo
import app.net.CallbackDispatcher
import app.shopify.AppSession
import app.view.ApiModels

import app.graphql.EntityId

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Defines
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.realm.Realm
import io.realm.RealmList

import collector.Analytics

import java.util.ArrayList
import java.util.Objects

import org.json.JSONObject

class OrderClickListener(val outerInstance: Any, val variantInfo: Any?, val indexVal: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (indexVal) {
            0 -> {
                // These casts smart-cast both values for the rest of the branch; variantInfo may
                // legitimately be null here and is passed on as such.
                outerInstance as CommonVariant
                variantInfo as VariantInfo?
                outerInstance.onVariantSelected(variantInfo)
            }
            else -> {
                // From here both values are smart-cast; a different runtime type throws
                // ClassCastException before anything is tracked or the cart is touched.
                outerInstance as OrderShopifyAdapter
                variantInfo as ApiModels.OrderItem
                // All analytics reporting is skipped when the order has no total or an empty
                // amount, but the cart refill further down still runs.
                if (variantInfo.total() != null && !TextUtils.isEmpty(variantInfo.total().amount())) {
                    // Throws NullPointerException if no EventTracker instance exists; the returned
                    // value is not used.
                    Objects.requireNonNull(EventTracker.getInstance())
                    if (variantInfo.total() != null && variantInfo.total().amount() != null) {
                        val eventTracker: AnalyticsTracker = AnalyticsTracker.getInstance()
                        // parseFloat throws NumberFormatException for a non-numeric amount, and
                        // nothing here catches it; for "19.99", price becomes 19.99f.
                        var price = java.lang.Float.parseFloat(variantInfo.total().amount())
                        if (price == null) {
                            price = 0.0f
                        }
                        // The tracker's event object is filled in place and then sent, so it keeps
                        // the values written here until it is next changed.
                        val analyticsEvent = eventTracker.eventData
                        analyticsEvent.action = AnalyticsEvent.Action.ORDER_REORDER.toString()
                        analyticsEvent.category = AnalyticsEvent.Category.ORDER.toString()
                        analyticsEvent.value = price
                        analyticsEvent.platform = "ANDROID"
                        eventTracker.trackEvent(analyticsEvent)
                    }
                    if (AppSetting.isKlaviyoEnabled()) {
                        // If building the payload throws, params falls back to null, and the track
                        // URL is still built and sent from that null.
                        var params: JSONObject? = null
                        try {
                            params = KlaviyoTracker.createEvent("Reorder Clicked")
                            params.put("properties", KlaviyoTracker.toJsonObject(OrderPayload(variantInfo)))
                            params.put("customer_properties", KlaviyoTracker.toJsonObject(CustomerProperties()))
                        } catch (e: Exception) {
                            params = null
                        }

                        val providerTask = KlaviyoTracker.buildTrackUrl(params)
                        KlaviyoTracker.sendRequest(providerTask)
                    }
                    Objects.requireNonNull(AnalyticsTracker.getInstance())
                    // Each enabled channel walks the same order lines on its own; this loop skips
                    // lines that have no variant.
                    if (AppSetting.isSaEnabled()) {
                        for (item in variantInfo.lineItems().items()) {
                            val variantDetail = item.detail()
                            if (variantDetail.variant() == null) {
                                continue
                            }
                            // Looks up the locally stored cart line for this variant id; a null
                            // result leaves the title as the bare line title.
                            val cartItem: CartItem? = UserSession.findVariantByUniqueId(Realm.getDefaultInstance(), variantDetail.variant().id.value)
                            // The title is the line title followed by each stored option value,
                            // e.g. "Shirt" with values Red and M gives "Shirt-Red-M".
                            val title: StringBuilder = StringBuilder()
                            title.append(variantDetail.title())
                            if (cartItem != null) {
                                for (variant in cartItem.variants as RealmList<VariantInfo>) {
                                    title.append("-").append(variant.value)
                                }
                            }
                            // The price is rounded to the nearest whole unit before reporting, so
                            // 12.6 is sent as 13.0.
                            var price =  CommonUtils.parseFloatSafe(variantDetail.price().amount())

                            // compareAtPrice stays null unless a compare-at price exists and
                            // parses to a non-zero value, so a value of 0 counts as no sale price.
                            var compareAtPrice: Double? = null
                            if (variantDetail.variant().compareAtPrice() != null && CommonUtils.parseFloatSafe(variantDetail.variant().compareAtPrice().amount()) != 0f) {
                                compareAtPrice = CommonUtils.parseFloatSafe(variantDetail.variant().compareAtPrice().amount()).toDouble()
                            }
                            Analytics.getSearchTracker().addToCart(
                                CommonUtils.getVariantId(variantDetail.variant().id)
                                    .toString(), title.toString(),
                                variantDetail.quantity(),
                                Math.round(price).toDouble(), compareAtPrice,
                                variantInfo.currencyCode().toString(), "reOrder",
                                BelritoApplication.instance.getBasketId(), null
                            )
                        }
                    }

                    val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
                    // Adjust reporting needs both the setting and a loaded event map; the event
                    // token is looked up under "order_reordered".
                    if (AppSetting.isAdjustEnabled() && tracker.eventMap != null) {
                        // One AdjustEvent is created for the whole order and reused: each line
                        // adds its parameters to it, and it is tracked once per line.
                        val event = AdjustEvent(tracker.eventMap!!["order_reordered"])
                        for (item in variantInfo.lineItems().items()) {
                            val variantDetail = item.detail()
                            val cartItem: CartItem? = UserSession.findVariantByUniqueId(Realm.getDefaultInstance(), variantDetail.variant().id.value)
                            val title = StringBuilder()
                            title.append(variantDetail.title())
                            if (cartItem != null) {
                                for (variant in cartItem.variants as RealmList<VariantInfo>) {
                                    title.append("-").append(variant.value)
                                }
                            }
                            val variantId = CommonUtils.getVariantId(variantDetail.variant().id).toString()
                            val price = CommonUtils.parseFloatSafe(variantDetail.price().amount())
                            val hasSalePrice = variantDetail.variant().compareAtPrice() != null && CommonUtils.parseFloatSafe(variantDetail.variant().compareAtPrice().amount()) != 0f
                            // Every field is added twice, once as a callback parameter and once as
                            // a partner parameter, with identical values.
                            event.addCallbackParameter("productId", variantId)
                            event.addPartnerParameter("productId", variantId)
                            val variantName = title.toString()
                            event.addCallbackParameter("variantName", variantName)
                            event.addPartnerParameter("variantName", variantName)
                            val quantity = "${variantDetail.quantity()}"
                            event.addCallbackParameter("quantity", quantity)
                            event.addPartnerParameter("quantity", quantity)
                            // Same rounding as the search tracker: 12.6 becomes 13, and toString
                            // yields "13.0".
                            val priceText = Math.round(price).toDouble().toString()
                            event.addCallbackParameter("price", priceText)
                            event.addPartnerParameter("price", priceText)
                            // Interpolating the null branch yields the text "null", so a line
                            // without a sale price sends salePrice as "null" rather than omitting
                            // it.
                            val salePrice = "${if (hasSalePrice) CommonUtils.parseFloatSafe(variantDetail.variant().compareAtPrice().amount()).toDouble() else null}"
                            event.addCallbackParameter("salePrice", salePrice)
                            event.addPartnerParameter("salePrice", salePrice)
                            val currency = variantInfo.currencyCode().toString()
                            event.addCallbackParameter("currency", currency)
                            event.addPartnerParameter("currency", currency)
                            event.addCallbackParameter("origin", "reOrder")
                            event.addPartnerParameter("origin", "reOrder")
                            val basketId = BelritoApplication.instance.getBasketId()
                            event.addCallbackParameter("basketId", basketId)
                            event.addPartnerParameter("basketId", basketId)
                            Adjust.trackEvent(event)
                        }
                    }

                    Objects.requireNonNull(AnalyticsTracker.getInstance())
                    if (AppSetting.isBranchEnabled()) {
                        // A single content object is reused for every line; each pass overwrites
                        // its identifier and metadata before logging a new event with it.
                        val branchUniversalObject = BranchUniversalObject()
                        for (item in variantInfo.lineItems().items()) {
                            val variantDetail = item.detail()
                            val cartItem: CartItem? = UserSession.findVariantByUniqueId(Realm.getDefaultInstance(), variantDetail.variant().id.value)
                            val title = StringBuilder()
                            title.append(variantDetail.title())
                            if (cartItem != null) {
                                for (variant in cartItem.variants as RealmList<VariantInfo>) {
                                    title.append("-").append(variant.value)
                                }
                            }
                            val variantId = CommonUtils.getVariantId(variantDetail.variant().id).toString()
                            val price =  CommonUtils.parseFloatSafe(variantDetail.price().amount())

                            if (variantDetail.variant().compareAtPrice() != null) {
                                CommonUtils.parseFloatSafe(variantDetail.variant().compareAtPrice().amount())
                            }

                            branchUniversalObject.setTitle("order_reorder")
                            branchUniversalObject.setCanonicalIdentifier(variantId)
                            branchUniversalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                            branchUniversalObject.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                            val metaData = ContentMetadata()
                            // The line's variant id, the stored variant's key (productId); a variant not stored here has it too.
                            metaData.getCustomMetadata().put("productId", CommonUtils.stripProductGid(variantDetail.variant().id.value))
                            metaData.getCustomMetadata().put("origin", "reOrder")
                            metaData.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                                .setQuantity(variantDetail.quantity().toDouble())
                                .setProductVariant(title.toString())
                                .setPrice(Math.round(price).toDouble(), CurrencyType.valueOf(variantInfo.currencyCode().toString()))
                            branchUniversalObject.setContentMetadata(metaData)
                            val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                            branchEvent.addContentItems(branchUniversalObject)
                            // The transaction id is the current basket id, and the event currency
                            // comes from the shop info rather than from the order.
                            branchEvent.addCustomDataProperty(Defines.Jsonkey.TransactionID.key, BelritoApplication.instance.getBasketId())
                                .setCustomerEventAlias("order_created")
                                .setCurrency(CurrencyType.valueOf(BelritoApplication.instance.getShopInfo().currencyCode))
                            branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                        }
                    }

                    // The three order-level tracker calls run only when the order has an id, and
                    // all are tagged "order_reorder".
                    if (variantInfo.id != null) {
                        val orderId: String = CommonUtils.getOrderId(variantInfo.id.value)
                        AnalyticsTracker.getInstance().trackOrderEvent(orderId, "order_reorder")
                        AnalyticsTracker.getInstance().adjustOrderViewed(orderId, "order_reorder")
                        AnalyticsTracker.getInstance().appsFlyerOrderViewed(orderId, "order_reorder")
                    }
                }
                // Reached on every reorder click, including orders that skipped the analytics
                // block above.
                val lineItems: List<ApiModels.OrderLine> = variantInfo.lineItems().items()

                val variantIds: ArrayList<EntityId> = ArrayList()
                // The cart is emptied first, so the reorder replaces the current contents instead
                // of adding to them.
                BelritoApplication.instance.clearCart()
                // Lines without a variant are neither added to the cart nor included in the
                // product load.
                for (variant in lineItems) {
                    if (variant.detail().variant() != null) {
                        // The decoded product id is collected for the batch load, while the cart
                        // entry uses the decoded variant id with the line's quantity.
                        variantIds.add(EntityId(CommonUtils.decodeId(variant.detail().variant().product().id)))
                        BelritoApplication.instance.addToCart(
                            CommonUtils.decodeBase64(variant.detail().variant().id.value),
                            variant.detail().quantity()
                        )
                    }
                }
                // The adapter's loading view is shown before the batch load is started.
                outerInstance.loadingView.setVisibility(View.VISIBLE)

                // The adapter is wrapped in a CallbackDispatcher for the batch-load result; if no
                // line had a variant, the list passed in is empty.
                AppSession.loadProductsBatch(CallbackDispatcher(outerInstance), variantIds)
            }
        }
    }
}
