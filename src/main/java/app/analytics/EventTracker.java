/*
 * Sends each app event (push opens, cart adds, address changes, menu and showcase views, orders,
 * page and product views, searches, quick actions and signups) to several analytics channels: the
 * internal AnalyticsTracker event, Klaviyo track requests, the Analytics collector, Adjust,
 * Branch, AppsFlyer, Firebase and Facebook. Each channel has its own AppSetting flag or check, so
 * what a method sends depends on configuration at call time. Most methods write action, category,
 * label and value into the one eventData object of the AnalyticsTracker singleton and pass it to
 * trackEvent, which overwrites the previous event's fields. Each Klaviyo event is built the same
 * way: create it, put "properties" and "customer_properties" JSON, then send the built track URL.
 * Order events read the current checkout and cart from the application object as well as their
 * arguments.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.model.klaviyo.FirebaseItem;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.analytics.payload.AccountPayload;
import app.analytics.payload.BasePayload;
import app.analytics.payload.CartPayload;
import app.analytics.payload.CustomerInfoPayload;
import app.analytics.payload.CustomerProperties;
import app.analytics.payload.KlaviyoTracker;
import app.analytics.payload.OrderTrackingPayload;
import app.analytics.payload.PagePayload;
import app.analytics.payload.ProductPayload;
import app.analytics.payload.QuickActionPayload;
import app.analytics.payload.SearchPayload;
import app.analytics.payload.VariantPayload;
import app.model.AnalyticsEvent;
import app.model.AppSetting;
import app.model.CartLine;
import app.model.MenuItem;
import app.model.MessageThread;
import app.model.ProductItem;
import app.view.ApiModels;
import collector.Analytics;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import app.graphql.EntityId;
import search.SearchTracker;
import util.MapUtils;

public class EventTracker {
    /**
     * Filled lazily by getInstance. Because the field is public and non-final, other code can
     * replace or clear it, and getInstance creates a new tracker only when it is null.
     */
    public static EventTracker instance = null;

    /**
     * Returns the shared tracker and creates it on the first call. Later calls return that same
     * object until the instance field is set to something else.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Records an opened abandoned-cart push. The internal event is sent only when handle is
     * non-empty. The Klaviyo and collector events are sent whatever the handle is.
     */
    public void trackAbandonedCartPushOpened(String handle) {

        if (!TextUtils.isEmpty(handle)) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            // eventData is a single object owned by the AnalyticsTracker singleton and reused
            // across calls. All four fields are set here so that no value from an earlier event
            // carries over.
            AnalyticsEvent event = tracker.eventData;
            event.action = AnalyticsEvent.Action.ABANDON_CART_OPENED.toString();
            event.category = AnalyticsEvent.Category.NOTIFICATION.toString();
            event.label = handle;
            // value is cleared explicitly because the shared event object may still hold the value
            // from the previous event.
            event.value = null;
            tracker.trackEvent(event);
        }

        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                // If anything in building the JSON throws, the exception is swallowed and
                // brazeEvent becomes null. buildTrackUrl and sendRequest are still called with it.
                brazeEvent = KlaviyoTracker.createEvent("Abandoned Push Notification Opened");
                BasePayload payload = new BasePayload();
                // The properties come from a BasePayload built with no arguments, so this event
                // carries no push-specific data such as the handle.
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            // sendRequest sits after the try block, so it runs both on success and after a
            // swallowed exception.
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }

        /*

        ABANDONED CART PUSH

         */
        if (AppSetting.isSaEnabled()) {
            // The HashMap from mapOf starts with source "appPush" and action "opened". type,
            // pushId and, when present, basketId are added before the collector sends the map as
            // "appPush".
            HashMap map = MapUtils.mapOf("source", "appPush", "action", "opened");
            map.put("type", "abandoned");
            // pushId is read from the application's preferences with an empty-string default, so
            // the key is present even when nothing was stored.
            map.put("pushId", BelritoApplication.application.preferences.getString("abondonedId", ""));
            // basketId is added only when a last checkout id exists. The raw id is wrapped in
            // EntityId and converted by getCheckoutId.
            if (!TextUtils.isEmpty(AppUtils.getLastCheckoutId())) {
                map.put("basketId", AppUtils.getCheckoutId(new EntityId(AppUtils.getLastCheckoutId())));
            }
            // Common fields are appended last, after all event-specific keys are in place, just
            // before tracking.
            Analytics.appendCommonFields(map);
            Analytics.getInstance().track("appPush", map);
        }
    }

    /**
     * Records adding a product to the cart. A null cartLine returns at once and nothing is sent.
     * The Firebase, product-cart, Adjust, Branch, Facebook and Klaviyo calls run only when Z8() is
     * non-empty, while the internal basket event and AppsFlyer run for every non-null cartLine.
     * product is read directly on the AppsFlyer path and handed to VariantPayload on the Klaviyo
     * path, so it must be non-null when those are enabled.
     */
    public void trackAddToCart(ProductItem product, CartLine cartLine, int quantityToCart, String cartId) {
        if (cartLine == null) {
            return;
        }
        String title = cartLine.getVariantSummary();
        String variantId = cartLine.x9();
        /*

        ADD TO CART

         */
        // the sale price where there is one, else the price
        Double price = cartLine.getPositiveSalePrice() != null ? cartLine.getPositiveSalePrice() : cartLine.getPositivePrice();
        // Everything in this block is skipped when Z8() returns null or an empty string. The
        // basket event further down is sent either way.
        if(!TextUtils.isEmpty(cartLine.Z8()))  {
            // The item name is Z8() and title joined by "%s%s" with no separator, so "ab" and "cd"
            // give "abcd". The same joined string goes to Facebook below.
            AnalyticsTracker.getInstance().logFirebaseAddToCart(cartLine.x9(), String.format("%s%s", cartLine.Z8(), title), price, quantityToCart);
            AnalyticsTracker.getInstance().trackProductCart(cartLine, quantityToCart, cartId);
            AnalyticsTracker.getInstance().adjustAddToCart(cartLine, quantityToCart, cartId);
            AnalyticsTracker.getInstance().branchAddToCart(cartLine, quantityToCart, cartId);
            // The Facebook content id is the numeric variant id from getVariantId turned into
            // text. The cart line's a4() value and the chosen price are passed with it.
            AnalyticsTracker.getInstance().facebookAddToCart(String.valueOf(AppUtils.getVariantId(new EntityId(variantId))), String.format("%s%s", cartLine.Z8(), title), cartLine.a4(), price);

            //klaviyo add to cart
            String productId = AppUtils.stripVariantGid(cartLine.Lc());
            // For Klaviyo, the variant id is productId, which stripVariantGid derives from Lc().
            // The variant title is the cart line's variant summary, not the product name.
            if(AppSetting.isKlaviyoEnabled()) {
                JSONObject brazeEvent;
                try {
                    brazeEvent = KlaviyoTracker.createEvent("Added To Cart");
                    VariantPayload variantProperties = new VariantPayload(product);
                    variantProperties.withVariantTitle(title);
                    variantProperties.withVariantId(productId);
                    brazeEvent.put("properties", KlaviyoTracker.toJsonObject(variantProperties));
                    CustomerProperties customerProperties = new CustomerProperties();
                    brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

                } catch (Exception ignored) {
                    brazeEvent = null;
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
            }
        }

        // This internal basket event runs for every non-null cartLine, even when the block above
        // was skipped.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        // The label is the numeric variant id parsed from Lc(), as text. Lc() is read again,
        // unparsed, for af_content_id below.
        String label = String.valueOf(AppUtils.getVariantId(new EntityId(cartLine.Lc())));
        event.action = AnalyticsEvent.Action.ADD_BASKET.toString();
        event.category = AnalyticsEvent.Category.BASKET.toString();
        event.label = label;
        event.value = null;
        tracker.trackEvent(event);

        // Each AppsFlyer key is added only when its source is non-null (non-empty for the title),
        // so the map can end up holding only af_quantity. af_quantity is always quantityToCart as
        // passed in.
        if (AppSetting.isAppsflyerEnabled()) {
            HashMap<String, Object> map = new HashMap<>();
            // price is the sale price when getPositiveSalePrice is non-null. For example, a sale
            // price of 19.99 and a price of 24.99 give af_price 19.99. The key is left out only
            // when both are null.
            if (price != null) {
                map.put("af_price", price);
            }
            if (cartLine.a4() != null) {
                map.put("af_currency", cartLine.a4());
            }
            if (!TextUtils.isEmpty(title)) {
                map.put("af_content", title);
            }
            if (cartLine.Lc() != null) {
                map.put("af_content_id", cartLine.Lc());
            }
            // product must be non-null whenever AppsFlyer is enabled, because its product type is
            // read here directly.
            if (product.getShopifyProductType() != null) {
                map.put("af_content_type", product.getShopifyProductType());
            }
            map.put("af_quantity", quantityToCart);
            AppsFlyerLib.getInstance().logEvent(BelritoApplication.application.getApplicationContext(), "af_add_to_cart", map);
        }
    }

    /**
     * Sends only a Klaviyo "Address Created" event, with the address as CustomerInfoPayload
     * properties. Nothing runs when Klaviyo is disabled.
     */
    public void trackAddressCreated(ApiModels.RequestConfig address) {
        // cusInfo is just another reference to the same address object.
        ApiModels.RequestConfig cusInfo = address;
        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Address Created");
                CustomerInfoPayload payload = new CustomerInfoPayload(cusInfo);
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }
    }

    /**
     * Records a created address. The internal CHECKOUT event is always sent with label "ANDROID".
     * trackCustomerEvent runs only for a non-empty id, with the action name as its second
     * argument.
     */
    public void trackAddressCreatedId(@Nullable String id) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        AnalyticsEvent.Action action = AnalyticsEvent.Action.ADDRESS_CREATED;
        event.action = action.toString();
        event.category = AnalyticsEvent.Category.CHECKOUT.toString();
        event.label = "ANDROID";
        event.value = null;
        tracker.trackEvent(event);

        // Only a non-empty id reaches trackCustomerEvent. Both null and "" stop here.
        if(id != null && !TextUtils.isEmpty(id)) {
            AnalyticsTracker.getInstance().trackCustomerEvent(id, action.toString());
        }
    }

    /**
     * Works like trackAddressCreatedId but with ADDRESS_EDITED. The action is kept in a local so
     * the internal event and the customer event carry the same name.
     */
    public void trackAddressEdited(String id) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        AnalyticsEvent.Action action = AnalyticsEvent.Action.ADDRESS_EDITED;
        event.action = action.toString();
        event.category = AnalyticsEvent.Category.CHECKOUT.toString();
        event.label = "ANDROID";
        event.value = null;
        tracker.trackEvent(event);

        if(id != null && !TextUtils.isEmpty(id)) {
            AnalyticsTracker.getInstance().trackCustomerEvent(id, action.toString());
        }
    }

    /**
     * Records a menu item view on up to four channels. Outside the internal event they carry the
     * same values: entity "menu", getValidId(), h() and getTypeOrEmpty(). menuItem must be
     * non-null because h() is read first.
     */
    public void trackMenuItemView(MenuItem menuItem) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        String name = menuItem.h();
        event.action = AnalyticsEvent.Action.MENU_ITEM_VIEW.toString();
        event.category = AnalyticsEvent.Category.MENU.toString();
        event.label = name;
        event.value = null;
        tracker.trackEvent(event);
        /*
            Menu item seen

         */
        if (AppSetting.isSaEnabled()) {
            // The call receives "entity" and "menu". The HashMap it returns then gets id, title
            // and type before trackView sends it as "menu_item_view".
            HashMap map = androidx.constraintlayout.core.state.l_2.c("entity", "menu");
            map.put("id", menuItem.getValidId());
            map.put("title", menuItem.h());
            map.put("type", menuItem.getTypeOrEmpty());
            Analytics.getInstance().trackView("menu_item_view", map);
        }
        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        // Adjust runs only when it is enabled and eventMap is loaded. The event token is looked up
        // under "menu_item_view", and each value is added both as a callback and as a partner
        // parameter.
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("menu_item_view"));
            adjustEvent.addCallbackParameter("entity", "menu");
            adjustEvent.addPartnerParameter("entity", "menu");
            String id = menuItem.getValidId();
            adjustEvent.addCallbackParameter("id", id);
            adjustEvent.addPartnerParameter("id", id);
            String title = menuItem.h();
            adjustEvent.addCallbackParameter("title", title);
            adjustEvent.addPartnerParameter("title", title);
            String type = menuItem.getTypeOrEmpty();
            adjustEvent.addCallbackParameter("type", type);
            adjustEvent.addPartnerParameter("type", type);
            Adjust.trackEvent(adjustEvent);
        }
        // When this check returns true, a Branch event named "menu_item_view" is logged with the
        // same four properties.
        if (androidx.constraintlayout.core.a_2.c()) {
            BranchEvent linkEvent = new BranchEvent("menu_item_view").setDescription("menu_item_view").addCustomDataProperty("entity", "menu");
            linkEvent.addCustomDataProperty("id", menuItem.getValidId());
            linkEvent.addCustomDataProperty("title", menuItem.h());
            linkEvent.addCustomDataProperty("type", menuItem.getTypeOrEmpty());
            linkEvent.logEvent(BelritoApplication.application.getApplicationContext());
        }
    }

    /**
     * Sends a placed order to Klaviyo, AppsFlyer, Firebase, Facebook and Adjust. The Klaviyo and
     * AppsFlyer parts need the application's current checkout. The Firebase, Facebook and Adjust
     * parts prefer the order node passed in and fall back to the checkout totals when it is null.
     * When both the node and the checkout are null, nothing is sent.
     */
    public void trackOrderPlaced(ApiModels.OrderItem orderItemNode) {
        // Only the Klaviyo and AppsFlyer sections use this local. The later sections read the
        // application's checkout field again.
        ApiModels.OrderNode order = BelritoApplication.application.checkout;
        if (order != null) {

            // The created-order id is the node's raw id value, or "" when the node or its id is
            // null.
            AnalyticsTracker.getInstance().logOrderCreated(orderItemNode != null && orderItemNode.getId() != null ? orderItemNode.getId().value : "");

            if(AppSetting.isKlaviyoEnabled()) {
                JSONObject brazeEvent;
                try {
                    brazeEvent = KlaviyoTracker.createEvent("Order Placed");
                    CustomerProperties customerProperties = new CustomerProperties();
                    brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));
                    // The address is nested under properties as "address_properties" by reading
                    // the properties object back out of the event after it was put.
                    CartPayload payload = new CartPayload(order);
                    brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                    if (order.getShippingAddress() != null) {
                        CustomerInfoPayload payload2 = new CustomerInfoPayload(order.getShippingAddress());
                        // get returns the same JSONObject that was put, so writing to orderJson
                        // changes the event in place.
                        JSONObject orderJson = (JSONObject) brazeEvent.get("properties");
                        orderJson.put("address_properties", KlaviyoTracker.toJsonObject(payload2));
                    }
                } catch (Exception ignored) {
                    brazeEvent = null;
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
            }

            if (AppSetting.isAppsflyerEnabled()) {
                HashMap<String, Object> map = new HashMap<>();
                if (orderItemNode != null && orderItemNode.getId() != null) {
                    map.put("af_order_id", orderItemNode.getId().value);
                }
                // af_receipt_id is the checkout's id, while af_order_id, when present, is the
                // order node's id. order.getId() must be non-null here.
                map.put("af_receipt_id", order.getId().value);
                ArrayList titles = new ArrayList<>();
                Iterator lineIterator = android.support.v4.media.e_2.c(order);
                while (lineIterator.hasNext()) {
                    titles.add(((ApiModels.CheckoutLineItemEdge) lineIterator.next()).getNode().getTitle());
                }
                ArrayList contentList = new ArrayList<>();
                ArrayList productTypes = new ArrayList<>();
                // Each element of this iterator is cast to String and used both as a key into
                // getCartProducts() for an Integer quantity and as the id for the Realm product
                // lookup.
                Iterator cartIterator = com.facebook.login.t_2.a(BelritoApplication.application);
                int quantity = 0;
                while (cartIterator.hasNext()) {
                    String productId = (String) cartIterator.next();
                    // Quantities are summed over all keys. For example, cart counts 2 and 1 give
                    // af_quantity 3.
                    quantity += ((Integer) BelritoApplication.application.getCartProducts().get(productId)).intValue();
                    // A product not found in Realm still adds to the quantity but adds nothing to
                    // the content list.
                    ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), productId);
                    if (product != null) {
                        if (product.getShopifyProductType() != null && !productTypes.contains(product.getShopifyProductType())) {
                            productTypes.add(product.getShopifyProductType());
                        }
                        // contentList keeps each parsed product id once, checked with contains, in
                        // first-seen order.
                        if (!contentList.contains(AppUtils.parseProductId(product.getSafeId()))) {
                            contentList.add(AppUtils.parseProductId(product.getSafeId()));
                        }
                    }
                }
                map.put("af_content_list", contentList);
                map.put("af_quantity", quantity);
                // Revenue and currency come from the order node when its total, amount and
                // currency are all present. Otherwise they come from the checkout total, and when
                // neither is complete both keys are left out. For example, a node with no currency
                // and a checkout of 40.00 USD give af_revenue 40.0 and af_currency "USD".
                if (orderItemNode != null && orderItemNode.getTotalPrice() != null && orderItemNode.getTotalPrice().getAmount() != null
                        && orderItemNode.getTotalPrice().getCurrencyCode() != null) {
                    map.put("af_revenue", AppUtils.parsePrice(orderItemNode.getTotalPrice().getAmount()));
                    map.put("af_currency", orderItemNode.getTotalPrice().getCurrencyCode().toString());
                } else if (order.getTotalPrice() != null && order.getTotalPrice().getAmount() != null
                        && order.getTotalPrice().getCurrencyCode() != null) {
                    map.put("af_revenue", AppUtils.parsePrice(order.getTotalPrice().getAmount()));
                    map.put("af_currency", order.getTotalPrice().getCurrencyCode().toString());
                }
                // The purchase is logged with the application context, and any key whose source
                // was missing is simply absent from the map.
                AppsFlyerLib.getInstance().logEvent(BelritoApplication.application.getApplicationContext(), "af_purchase", map);
            }
        }

        AnalyticsTracker firebaseTracker = AnalyticsTracker.getInstance();
        if (AppSetting.isGoogleAnalyticsEnabled()) {
            if (orderItemNode != null) {
                // With an order node, its total price, total tax and shipping price must all be
                // non-null, because their amounts are read without checks.
                double total = AppUtils.parsePrice(orderItemNode.getTotalPrice().getAmount());
                double tax = AppUtils.parsePrice(orderItemNode.getTotalTax().getAmount());
                double shipping = AppUtils.parsePrice(orderItemNode.getTotalShippingPrice().getAmount());
                Bundle bundle = new Bundle();
                ArrayList items = new ArrayList<>();
                ApiModels.OrderNode currentOrder = BelritoApplication.application.checkout;
                // Items come from the current checkout's line items. With no checkout, the items
                // array is empty but the purchase event is still logged.
                if (currentOrder != null) {
                    Iterator iterator = android.support.v4.media.e_2.c(currentOrder);
                    while (iterator.hasNext()) {
                        ApiModels.CheckoutLineItemEdge edge = (ApiModels.CheckoutLineItemEdge) iterator.next();
                        // An item is added even when the edge or its node is null, leaving its
                        // fields at FirebaseItem defaults. The price stays unset when the variant
                        // or its price is missing.
                        FirebaseItem item = new FirebaseItem();
                        if (edge != null && edge.getNode() != null) {
                            item.itemId = edge.getNode().getId().value;
                            item.name = edge.getNode().getTitle();
                            item.quantity = edge.getNode().getQuantity();
                            if (edge.getNode().getVariant() != null && edge.getNode().getVariant().getPrice() != null) {
                                item.price = AppUtils.parsePrice(edge.getNode().getVariant().getPrice().getAmount());
                            }
                        }
                        items.add(item);
                    }
                }
                // transaction_id is the id that parseOrderId extracts from the node, and currency
                // is the node's currency code as text.
                bundle.putString("transaction_id", AppUtils.parseOrderId(orderItemNode.getId().value));
                bundle.putDouble("shipping", shipping);
                bundle.putDouble("tax", tax);
                bundle.putDouble("value", total);
                bundle.putString("currency", orderItemNode.getTotalPrice().getCurrencyCode().toString());
                // Each FirebaseItem becomes a Parcelable through createItemBundle, in the same
                // order as the checkout lines.
                Parcelable[] parcelables = new Parcelable[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    parcelables[i] = firebaseTracker.createItemBundle(((FirebaseItem) items.get(i)).itemId, ((FirebaseItem) items.get(i)).name,
                            ((FirebaseItem) items.get(i)).quantity, ((FirebaseItem) items.get(i)).price);
                }
                bundle.putParcelableArray("items", parcelables);
                // The event name depends on a setting. When "ga"/"stopPurchaseEvent" is exactly
                // "true", the bundle goes out as "mobile_purchase". Any other value, including a
                // missing one, sends it as "purchase".
                if (!"true".equals(AppSetting.getSettingValue("ga", "stopPurchaseEvent"))) {
                    firebaseTracker.firebaseAnalytics.logEvent("purchase", bundle);
                } else {
                    firebaseTracker.firebaseAnalytics.logEvent("mobile_purchase", bundle);
                }
            } else if (BelritoApplication.application.checkout != null) {
                // Fallback without an order node, when there is a current order: its total, tax and
                // currency must be non-null. The transaction id is sent empty and no shipping key
                // is added.
                ApiModels.OrderNode currentOrder = BelritoApplication.application.checkout;
                // Total and tax here come from the checkout, not from an order, so its total tax
                // must be non-null as well.
                double total = AppUtils.parsePrice(currentOrder.getTotalPrice().getAmount());
                double tax = AppUtils.parsePrice(currentOrder.getTotalTax().getAmount());
                Bundle bundle = new Bundle();
                ArrayList items = new ArrayList<>();
                Iterator iterator = android.support.v4.media.e_2.c(BelritoApplication.application.checkout);
                while (iterator.hasNext()) {
                    ApiModels.CheckoutLineItemEdge edge = (ApiModels.CheckoutLineItemEdge) iterator.next();
                    FirebaseItem item = new FirebaseItem();
                    if (edge != null && edge.getNode() != null) {
                        item.itemId = edge.getNode().getId().value;
                        item.name = edge.getNode().getTitle();
                        item.quantity = edge.getNode().getQuantity();
                        if (edge.getNode().getVariant() != null && edge.getNode().getVariant().getPrice() != null) {
                            item.price = AppUtils.parsePrice(edge.getNode().getVariant().getPrice().getAmount());
                        }
                    }
                    items.add(item);
                }
                bundle.putString("transaction_id", "");
                bundle.putDouble("tax", tax);
                bundle.putDouble("value", total);
                bundle.putString("currency", currentOrder.getTotalPrice().getCurrencyCode().toString());
                Parcelable[] parcelables = new Parcelable[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    parcelables[i] = firebaseTracker.createItemBundle(((FirebaseItem) items.get(i)).itemId, ((FirebaseItem) items.get(i)).name,
                            ((FirebaseItem) items.get(i)).quantity, ((FirebaseItem) items.get(i)).price);
                }
                bundle.putParcelableArray("items", parcelables);
                if (!"true".equals(AppSetting.getSettingValue("ga", "stopPurchaseEvent"))) {
                    firebaseTracker.firebaseAnalytics.logEvent("purchase", bundle);
                } else {
                    firebaseTracker.firebaseAnalytics.logEvent("mobile_purchase", bundle);
                }
            }
        }

        AnalyticsTracker facebookTracker = AnalyticsTracker.getInstance();
        // Facebook's purchase uses the node's total and currency when a node exists. Without a
        // node, it needs a checkout with at least one line and a complete total. fb_num_items is
        // the number of checkout line edges in both cases, so the checkout must be non-null even
        // when a node is given.
        if (facebookTracker.facebookEnabled) {
            Bundle bundle = new Bundle();
            ApiModels.OrderNode currentOrder = BelritoApplication.application.checkout;
            if (orderItemNode != null) {
                // With a node, the content id is the order id from parseOrderId. In the fallback
                // branch, it is the checkout id from getCheckoutId.
                String orderId = AppUtils.parseOrderId(orderItemNode.getId().value);
                bundle.putInt("fb_num_items", currentOrder.getLineItems().getEdges().size());
                bundle.putString("fb_content_id", orderId);
                bundle.putString("fb_content_type", "product");
                // Currency.getInstance takes the code as text and throws IllegalArgumentException
                // when it is not an ISO 4217 code.
                facebookTracker.facebookLogger.logPurchase(BigDecimal.valueOf(AppUtils.parsePrice(orderItemNode.getTotalPrice().getAmount())),
                        Currency.getInstance(orderItemNode.getTotalPrice().getCurrencyCode().toString()), bundle);
            } else if (currentOrder != null && currentOrder.getLineItems() != null && currentOrder.getLineItems().getEdges() != null
                    && currentOrder.getLineItems().getEdges().size() >= 1 && currentOrder.getTotalPrice() != null
                    && currentOrder.getTotalPrice().getAmount() != null && currentOrder.getTotalPrice().getCurrencyCode() != null) {
                bundle.putInt("fb_num_items", currentOrder.getLineItems().getEdges().size());
                bundle.putString("fb_content_id", AppUtils.getCheckoutId(currentOrder.getId()));
                bundle.putString("fb_content_type", "product");
                facebookTracker.facebookLogger.logPurchase(BigDecimal.valueOf(AppUtils.parsePrice(currentOrder.getTotalPrice().getAmount())),
                        Currency.getInstance(currentOrder.getTotalPrice().getCurrencyCode().toString()), bundle);
            }
        }

        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        // The Adjust event token is looked up under "order_created". With a node, the event
        // carries transaction_id, shipping, tax, value and currency. Numbers are sent as
        // String.valueOf of a double, so 40 becomes "40.0".
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("order_created"));
            if (orderItemNode != null) {
                double total = AppUtils.parsePrice(orderItemNode.getTotalPrice().getAmount());
                double tax = AppUtils.parsePrice(orderItemNode.getTotalTax().getAmount());
                double shipping = AppUtils.parsePrice(orderItemNode.getTotalShippingPrice().getAmount());
                String orderId = AppUtils.parseOrderId(orderItemNode.getId().value);
                adjustEvent.addCallbackParameter("transaction_id", orderId);
                adjustEvent.addPartnerParameter("transaction_id", orderId);
                String shippingText = String.valueOf(shipping);
                adjustEvent.addCallbackParameter("shipping", shippingText);
                adjustEvent.addPartnerParameter("shipping", shippingText);
                String taxText = String.valueOf(tax);
                adjustEvent.addCallbackParameter("tax", taxText);
                adjustEvent.addPartnerParameter("tax", taxText);
                String totalText = String.valueOf(total);
                adjustEvent.addCallbackParameter("value", totalText);
                adjustEvent.addPartnerParameter("value", totalText);
                String currency = orderItemNode.getTotalPrice().getCurrencyCode().toString();
                adjustEvent.addCallbackParameter("currency", currency);
                adjustEvent.addPartnerParameter("currency", currency);
                Adjust.trackEvent(adjustEvent);
            } else if (BelritoApplication.application.checkout != null) {
                ApiModels.OrderNode currentOrder = BelritoApplication.application.checkout;
                double total = AppUtils.parsePrice(currentOrder.getTotalPrice().getAmount());
                double tax = AppUtils.parsePrice(currentOrder.getTotalTax().getAmount());
                // The checkout fallback has no order id, so transaction_id is sent as an empty
                // string and no shipping parameter is added.
                adjustEvent.addCallbackParameter("transaction_id", "");
                adjustEvent.addPartnerParameter("transaction_id", "");
                String taxText = String.valueOf(tax);
                adjustEvent.addCallbackParameter("tax", taxText);
                adjustEvent.addPartnerParameter("tax", taxText);
                String totalText = String.valueOf(total);
                adjustEvent.addCallbackParameter("value", totalText);
                adjustEvent.addPartnerParameter("value", totalText);
                String currency = currentOrder.getTotalPrice().getCurrencyCode().toString();
                adjustEvent.addCallbackParameter("currency", currency);
                adjustEvent.addPartnerParameter("currency", currency);
                Adjust.trackEvent(adjustEvent);
            }
        }
    }

    /**
     * Records that order tracking was opened. The internal ORDER event is always sent. Klaviyo and
     * the per-order events need a non-null order item, and the three order-view calls also need
     * its id.
     */
    public void trackOrderTrackingOpened(ApiModels.OrderItem orderItem, String trackingInfo) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        event.action = AnalyticsEvent.Action.ORDER_SHIPMENT_TRACKED.toString();
        event.category = AnalyticsEvent.Category.ORDER.toString();
        event.label = "ANDROID";
        event.value = null;
        tracker.trackEvent(event);
        if (orderItem != null) {
            if(AppSetting.isKlaviyoEnabled()) {
                JSONObject brazeEvent;
                try {
                    brazeEvent = KlaviyoTracker.createEvent("Order Track Page Opened");
                    OrderTrackingPayload payload = new OrderTrackingPayload(orderItem, trackingInfo);
                    brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                    CustomerProperties customerProperties = new CustomerProperties();
                    brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

                } catch (Exception ignored) {
                    brazeEvent = null;
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
            }
            if (orderItem.getId() != null) {
                // The same parsed order id and the label "order_tracking" go to the tracker,
                // Adjust and AppsFlyer order views.
                String orderId = AppUtils.parseOrderId(orderItem.getId().value);
                AnalyticsTracker.getInstance().trackOrderEvent(orderId, "order_tracking");
                AnalyticsTracker.getInstance().adjustOrderViewed(orderId, "order_tracking");
                AnalyticsTracker.getInstance().appsFlyerOrderViewed(orderId, "order_tracking");
            }
        }
    }

    /**
     * Records a page view for a message thread, and a null thread sends nothing. The internal
     * event needs a non-empty s(). The page-url, Adjust and AppsFlyer views are sent for every
     * non-null thread.
     */
    public void trackPageView(MessageThread toThread) {
        if (toThread != null) {
            if (!TextUtils.isEmpty(toThread.s())) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                AnalyticsEvent event = tracker.eventData;
                event.action = AnalyticsEvent.Action.PAGE_VIEW.toString();
                event.category = AnalyticsEvent.Category.PAGE.toString();
                event.label = toThread.s();
                event.value = null;
                tracker.trackEvent(event);
            }
            // All three views get category PAGE, the page id that getPageId returns for y8(), and
            // J().
            AnalyticsTracker.getInstance().trackPageUrl(AnalyticsEvent.Category.PAGE.toString(), AppUtils.getPageId(toThread.y8()), toThread.J());
            AnalyticsTracker.getInstance().adjustPageView(AnalyticsEvent.Category.PAGE.toString(), AppUtils.getPageId(toThread.y8()), toThread.J());
            AnalyticsTracker.getInstance().appsFlyerPageView(AnalyticsEvent.Category.PAGE.toString(), AppUtils.getPageId(toThread.y8()), toThread.J());

            // trackUrl runs only when J() is non-empty, with the page type WEB_PAGE.
            if (!TextUtils.isEmpty(toThread.J())) {
                AnalyticsTracker.getInstance().trackUrl(AnalyticsTracker.PageType.WEB_PAGE.toString(), toThread.J().toString());
            }

            if(AppSetting.isKlaviyoEnabled()) {
                JSONObject brazeEvent;
                try {
                    brazeEvent = KlaviyoTracker.createEvent("Page Viewed");
                    // The Klaviyo payload is built from the whole thread, not from the values
                    // picked out above.
                    PagePayload pagePayload = new PagePayload(toThread);
                    brazeEvent.put("properties", KlaviyoTracker.toJsonObject(pagePayload));
                    CustomerProperties customerProperties = new CustomerProperties();
                    brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

                } catch (Exception ignored) {
                    brazeEvent = null;
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
            }
        }
    }

    /**
     * Records opening a regular push. The internal event is always sent, while the collector,
     * Adjust, Branch and Klaviyo each depend on their own setting. The type argument picks the
     * extra id: "PRODUCT" adds a product id and "CATEGORY" a collection id, both parsed from
     * handle. Any other type adds neither.
     */
    public void trackPushNotificationOpened(String handle, String type) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        event.action = AnalyticsEvent.Action.PUSH_NOTIFICATION_OPENED.toString();
        event.category = AnalyticsEvent.Category.NOTIFICATION.toString();
        event.label = "ANDROID";
        event.value = null;
        tracker.trackEvent(event);

        /*

        REGULAR PUSH

         */
        if (AppSetting.isSaEnabled()) {
            HashMap map = MapUtils.mapOf("source", "appPush", "action", "opened");
            map.put("type", "regular");
            // pushId and groupId are read from fields of the application object at call time, not
            // from the arguments.
            map.put("pushId", BelritoApplication.application.pushId);
            map.put("groupId", BelritoApplication.application.groupId);
            // The comparison is exact and case-sensitive, so "product" adds no product id.
            if ("PRODUCT".equals(type)) {
                map.put("productId", AppUtils.parseProductId(handle));
            }
            if ("CATEGORY".equals(type)) {
                map.put("collectionId", AppUtils.parseCollectionId(handle));
            }
            Analytics.appendCommonFields(map);
            Analytics.getInstance().track("appPush", map);
        }
        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        // Adjust gets the same keys as the collector map, each as a callback and a partner
        // parameter, under the token mapped to "push_notification_opened".
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("push_notification_opened"));
            adjustEvent.addCallbackParameter("source", "appPush");
            adjustEvent.addPartnerParameter("source", "appPush");
            adjustEvent.addCallbackParameter("action", "opened");
            adjustEvent.addPartnerParameter("action", "opened");
            adjustEvent.addCallbackParameter("type", "regular");
            adjustEvent.addPartnerParameter("type", "regular");
            String pushId = BelritoApplication.application.pushId;
            adjustEvent.addCallbackParameter("pushId", pushId);
            adjustEvent.addPartnerParameter("pushId", pushId);
            String groupId = BelritoApplication.application.groupId;
            adjustEvent.addCallbackParameter("groupId", groupId);
            adjustEvent.addPartnerParameter("groupId", groupId);
            if ("PRODUCT".equals(type)) {
                String productId = AppUtils.parseProductId(handle);
                adjustEvent.addCallbackParameter("productId", productId);
                adjustEvent.addPartnerParameter("productId", productId);
            }
            if ("CATEGORY".equals(type)) {
                String collectionId = AppUtils.parseCollectionId(handle);
                adjustEvent.addCallbackParameter("collectionId", collectionId);
                adjustEvent.addPartnerParameter("collectionId", collectionId);
            }
            Adjust.trackEvent(adjustEvent);
        }
        // The Branch event carries source, action, pushId, groupId and the optional id, but no
        // type key.
        if (androidx.constraintlayout.core.a_2.c()) {
            BranchEvent linkEvent = new BranchEvent("push_notification_opened").setDescription("push_notification_opened").addCustomDataProperty("source",
                    "appPush");
            linkEvent.addCustomDataProperty("action", "opened");
            linkEvent.addCustomDataProperty("pushId", BelritoApplication.application.pushId);
            linkEvent.addCustomDataProperty("groupId", BelritoApplication.application.groupId);
            if ("PRODUCT".equals(type)) {
                linkEvent.addCustomDataProperty("productId", AppUtils.parseProductId(handle));
            }
            if ("CATEGORY".equals(type)) {
                linkEvent.addCustomDataProperty("collectionId", AppUtils.parseCollectionId(handle));
            }
            linkEvent.logEvent(BelritoApplication.application.getApplicationContext());
        }
        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Push Notification Opened");
                // With an empty handle, no "properties" key is put, so the Klaviyo event carries
                // only the customer properties.
                if(!TextUtils.isEmpty(handle)) {
                    ProductPayload productPayload = new ProductPayload(handle, type);
                    brazeEvent.put("properties", KlaviyoTracker.toJsonObject(productPayload));
                }
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }
    }

    /**
     * Records a quick action tap. The internal event uses quickText as its action and is sent only
     * when quickActionId is non-null. Klaviyo receives quickText and quickActionTitle whatever the
     * id is.
     */
    public void trackQuickActionClicked(@Nullable Integer quickActionId, String quickText, String quickActionTitle) {
        if (quickActionId != null) {
            if(quickActionId.intValue() == 1) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                AnalyticsEvent event = tracker.eventData;
                event.action = quickText;
                event.category = AnalyticsEvent.Category.QUICK_ACTION.toString();
                event.label = "ANDROID";
                event.value = null;
                tracker.trackEvent(event);
            } else {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                AnalyticsEvent event = tracker.eventData;
                event.action = quickText;
                event.category = AnalyticsEvent.Category.QUICK_ACTION.toString();
                event.label = "ANDROID";
                event.value = null;
                tracker.trackEvent(event);
            }
        }

        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Quick Action Clicked");
                QuickActionPayload quickActionPayload = new QuickActionPayload(quickText, quickActionTitle);
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(quickActionPayload));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }
    }

    /**
     * The product screen was shown: the internal product view event, the screen and page view, and
     * Klaviyo's "Viewed Product". A null product sends nothing.
     */
    public void logProductViewed(Activity activity, ProductItem product) {
        if (product == null) {
            return;
        }
        // setProductView fills the shared event from the product's safe name instead of setting
        // the four fields one by one here.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        event.setProductView(product.getSafeName());
        tracker.trackEvent(event);

        String screenName = AnalyticsTracker.PageType.PRODUCT_DETAIL.toString();
        // The id is getShopifyProductId() with its gid stripped. The screen name PRODUCT_DETAIL,
        // this id and getUrl() go to the page-url, Adjust and AppsFlyer views alike.
        String productId = AppUtils.stripProductGid(product.getShopifyProductId());
        // Only trackScreen uses the activity; the other calls ignore it.
        tracker.trackScreen(activity, screenName);
        tracker.trackPageUrl(screenName, productId, product.getUrl());
        tracker.adjustPageView(screenName, productId, product.getUrl());
        tracker.appsFlyerPageView(screenName, productId, product.getUrl());

        if (AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Viewed Product");
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(new VariantPayload(product)));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));
            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }
    }

    /**
     * Records a product search on up to seven channels. A null or empty query returns before any
     * of them runs. resultSize travels with the query to every channel except the internal event
     * and Firebase.
     */
    public void trackProductSearch(String query, int resultSize) {
        if(TextUtils.isEmpty(query)) {
            return;
        }
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        event.setSearch(query);
        tracker.trackEvent(event);
        /*

        SEARCH

         */
        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Product Search");
                SearchPayload payload = new SearchPayload(query, Integer.valueOf(resultSize));
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }

        if (AppSetting.isSaEnabled()) {
            // The collector search goes through the search tracker's client as a "searchPage" view
            // with keyword, resultCount and an empty path.
            SearchTracker searchTracker = Analytics.getSearchTracker();
            HashMap<String, Object> map = new HashMap<>();
            map.put("keyword", query);
            map.put("resultCount", resultSize);
            map.put("path", "");
            searchTracker.client.trackView("searchPage", map);
        }
        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("search_event"));
            adjustEvent.addCallbackParameter("search_query", query);
            adjustEvent.addPartnerParameter("search_query", query);
            // Adjust parameters are strings, so the count is sent as text; 12 becomes "12".
            String resultText = String.valueOf(resultSize);
            adjustEvent.addCallbackParameter("search_result", resultText);
            adjustEvent.addPartnerParameter("search_result", resultText);
            Adjust.trackEvent(adjustEvent);
        }
        if (androidx.constraintlayout.core.a_2.c()) {
            // The universal object is marked public for both content and local indexing. Its
            // metadata maps the query itself to the result count, for example "shoes" to "12".
            BranchUniversalObject universalObject = new BranchUniversalObject();
            universalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC).setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
            ContentMetadata metadata = new ContentMetadata();
            String resultText = String.valueOf(resultSize);
            metadata.addCustomMetadata(query, resultText);
            universalObject.setContentMetadata(metadata);
            // The standard SEARCH event carries the query twice: as its search query and as the
            // custom property "search".
            BranchEvent linkEvent = new BranchEvent(BRANCH_STANDARD_EVENT.SEARCH);
            linkEvent.setSearchQuery(query);
            BranchUniversalObject[] objects = {universalObject};
            linkEvent.addContentItems(objects);
            linkEvent.setDescription("Product Search");
            linkEvent.addCustomDataProperty("search", query);
            linkEvent.logEvent(BelritoApplication.application.getApplicationContext());
        }
        if (AppSetting.isAppsflyerEnabled()) {
            // The HashMap returned here then gets af_quantity, which holds the result count rather
            // than an item quantity.
            HashMap map = androidx.constraintlayout.core.state.l_2.c("af_search_string", query);
            map.put("af_quantity", resultSize);
            AppsFlyerLib.getInstance().logEvent(BelritoApplication.application.getApplicationContext(), "af_search", map);
        }
        AnalyticsTracker firebaseTracker = AnalyticsTracker.getInstance();
        if (AppSetting.isGoogleAnalyticsEnabled()) {
            // The Bundle returned here is sent as the Firebase "search" event.
            Bundle bundle = androidx.constraintlayout.core.state.j_2.a("search_term", query);
            firebaseTracker.firebaseAnalytics.logEvent("search", bundle);
        }
    }

    /**
     * Records a showcase item view. The internal event, labelled with title, is always sent. The
     * collector, Adjust and Branch calls run only for a non-empty id, each with entity "showcase"
     * and that id.
     */
    public void trackShowcaseItemView(String title, String id) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        AnalyticsEvent.Action action = AnalyticsEvent.Action.SHOWCASE_ITEM_VIEW;
        event.action = action.toString();
        event.category = AnalyticsEvent.Category.SHOWCASE.toString();
        event.label = title;
        event.value = null;
        tracker.trackEvent(event);

        if(id != null && !TextUtils.isEmpty(id)) {
            String actionName = action.toString();
            if (AppSetting.isSaEnabled()) {
                // trackView uses the action enum's text as the view name.
                HashMap map = MapUtils.mapOf("entity", "showcase", "id", id);
                Analytics.getInstance().trackView(actionName, map);
            }
            AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
            if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
                AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("showcase_item_view"));
                adjustEvent.addCallbackParameter("entity", "showcase");
                adjustEvent.addPartnerParameter("entity", "showcase");
                adjustEvent.addCallbackParameter("id", id);
                adjustEvent.addPartnerParameter("id", id);
                Adjust.trackEvent(adjustEvent);
            }
            if (AppSetting.isBranchEnabled()) {
                BranchEvent linkEvent = new BranchEvent("showcase_item_view").setDescription("showcase_item_view").addCustomDataProperty("entity",
                        "showcase");
                linkEvent.addCustomDataProperty("id", id);
                linkEvent.logEvent(BelritoApplication.application.getApplicationContext());
            }
        }
    }

    /**
     * Records a signup. customer and its id must be non-null, because getEmail and getId().value
     * are read without checks. Klaviyo's customer properties are built from the email, where the
     * other methods use the no-argument CustomerProperties.
     */
    public void trackSignup(ApiModels.Customer customer) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent event = tracker.eventData;
        event.action = AnalyticsEvent.Action.SIGNUP.toString();
        event.category = AnalyticsEvent.Category.APPLICATION.toString();
        event.label = "ANDROID";
        event.value = null;
        tracker.trackEvent(event);

        String email = customer.getEmail();
        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Account Created");
                AccountPayload payload = new AccountPayload();
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                CustomerProperties customerProperties = new CustomerProperties(email);
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }

        // The customer event id is the numeric id parsed from customer.getId().value, as text, and
        // its action is SIGNUP.
        AnalyticsTracker.getInstance().trackCustomerEvent(String.valueOf(AppUtils.getCustomerId(new EntityId(customer.getId().value))), AnalyticsEvent.Action.SIGNUP.toString());
        AnalyticsTracker firebaseTracker = AnalyticsTracker.getInstance();
        if (AppSetting.isGoogleAnalyticsEnabled()) {
            // Firebase's "sign_up" and the AppsFlyer registration both report the method as
            // "ANDROID".
            Bundle bundle = androidx.constraintlayout.core.state.j_2.a("method", "ANDROID");
            firebaseTracker.firebaseAnalytics.logEvent("sign_up", bundle);
        }
        if (AppSetting.isAppsflyerEnabled()) {
            HashMap map = androidx.constraintlayout.core.state.l_2.c("af_registration_method", "ANDROID");
            AppsFlyerLib.getInstance()
                    .logEvent(BelritoApplication.application.getApplicationContext(), "af_complete_registration", map);
        }
    }

    /**
     * Records opening a welcome push. No internal event is sent here; Klaviyo, the collector,
     * Adjust and Branch each depend on their own setting. The welcome push id is read from
     * preferences with an empty default.
     */
    public void trackWelcomePushNotificationOpened() {
        if(AppSetting.isKlaviyoEnabled()) {
            JSONObject brazeEvent;
            try {
                brazeEvent = KlaviyoTracker.createEvent("Welcome Push Notification Opened");
                BasePayload payload = new BasePayload();
                brazeEvent.put("properties", KlaviyoTracker.toJsonObject(payload));
                CustomerProperties customerProperties = new CustomerProperties();
                brazeEvent.put("customer_properties", KlaviyoTracker.toJsonObject(customerProperties));

            } catch (Exception ignored) {
                brazeEvent = null;
            }
            KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(brazeEvent));
        }

        if (AppSetting.isSaEnabled()) {
            HashMap map = MapUtils.mapOf("source", "appPush", "action", "opened");
            map.put("type", "welcome");
            // Unlike the abandoned-cart push, an empty stored id leaves pushId out of the map
            // entirely.
            String welcomePushId = BelritoApplication.application.preferences.getString("welcomePushId", "");
            if (!TextUtils.isEmpty(welcomePushId)) {
                map.put("pushId", welcomePushId);
            }
            Analytics.appendCommonFields(map);
            Analytics.getInstance().track("appPush", map);
        }
        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("push_notification_opened"));
            adjustEvent.addCallbackParameter("source", "appPush");
            adjustEvent.addPartnerParameter("source", "appPush");
            adjustEvent.addCallbackParameter("action", "opened");
            adjustEvent.addPartnerParameter("action", "opened");
            adjustEvent.addCallbackParameter("type", "welcome");
            adjustEvent.addPartnerParameter("type", "welcome");
            String welcomePushId = BelritoApplication.application.preferences.getString("welcomePushId", "");
            if (!TextUtils.isEmpty(welcomePushId)) {
                adjustEvent.addCallbackParameter("pushId", welcomePushId);
                adjustEvent.addPartnerParameter("pushId", welcomePushId);
            }
            Adjust.trackEvent(adjustEvent);
        }
        if (androidx.constraintlayout.core.a_2.c()) {
            // The Branch properties are action "delivered" and type "welcome", with no source key.
            BranchEvent linkEvent = new BranchEvent("push_notification_opened").setDescription("push_notification_opened").addCustomDataProperty("action",
                    "delivered");
            linkEvent.addCustomDataProperty("type", "welcome");
            // Each channel reads the id from preferences again rather than once, and adds it only
            // when it is non-empty.
            String welcomePushId = BelritoApplication.application.preferences.getString("welcomePushId", "");
            if (!TextUtils.isEmpty(welcomePushId)) {
                linkEvent.addCustomDataProperty("pushId", welcomePushId);
            }
            linkEvent.logEvent(BelritoApplication.application.getApplicationContext());
        }
    }
}
