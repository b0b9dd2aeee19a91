/*
 * Runs the next checkout step once a stock check has returned; it changes views, so it must run on
 * the main thread. When the check reports shortages, it builds a per-variant message and shows an
 * out-of-stock dialog whose button is wired to a BasketAction. Otherwise it disables both checkout
 * buttons and reports a checkout-started event to each enabled analytics service, using the
 * app-wide checkout and cart state. It then either sends the checkout through customer association
 * first or starts checkout directly. The three values given to the constructor are read once at
 * the top of run.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.model.klaviyo.FirebaseItem;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

import app.analytics.AppDialogs;
import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.analytics.DelayedClickListener;
import app.analytics.EventTracker;
import app.analytics.UserSession;
import app.analytics.payload.CartPayload;
import app.analytics.payload.CustomerProperties;
import app.analytics.payload.KlaviyoTracker;
import app.bridge.BasketAction;
import app.model.AnalyticsEvent;
import app.model.AppSetting;
import app.model.CartLine;
import app.model.PersonName;
import app.model.ProductItem;
import app.model.VariantInfo;
import com.belrito.R;
import com.belrito.R;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

public final class BasketCheckoutTask implements Runnable {
    public final CommonBasketActivity.StockCheckCallback activity;
    /**
     * Selects the out-of-stock branch only together with a non-null, non-empty results array; true
     * with no results still proceeds to checkout.
     */
    public final boolean stockCheck;
    /**
     * results[0] must be a HashMap keyed by variant id; its values are printed after the arrow in
     * the out-of-stock message.
     */
    public final Object[] results;
    /**
     * Chooses web or native checkout; it becomes the reported checkout type and is passed on to
     * the next step.
     */
    public final boolean webCheckout;

    public BasketCheckoutTask(CommonBasketActivity.StockCheckCallback activity, boolean stockCheck, Object[] results, boolean webCheckout) {
        this.activity = activity;
        this.stockCheck = stockCheck;
        this.results = results;
        this.webCheckout = webCheckout;
    }

    @Override
    public final void run() {
        boolean isValid = stockCheck;
        Object[] results = this.results;
        boolean webCheckout = this.webCheckout;
        CommonBasketActivity.StockCheckCallback callback = activity;
        // The loading view is hidden in both branches; the customer-association path below shows
        // it again while its request runs.
        callback.this$0.loadingView.setVisibility(View.GONE);
        // Summed only inside the AppsFlyer branch, from the cart quantities, so it stays 0 when
        // that branch is off.
        int quantity = 0;

        if (isValid && results != null && results.length > 0) {
            // Unchecked cast: anything other than a HashMap<String, Object> in results[0] throws
            // ClassCastException here.
            HashMap<String, Object> map = (HashMap<String, Object>) results[0];
            String oosMessage = "";
            // One line per listed variant; for example, a variant held 3 times in the cart that
            // the map gives as 1 becomes "Title/Red/M : 3 -> 1" followed by a newline.
            for (String variantId : map.keySet()) {
                CartLine item = UserSession.findVariantByUniqueId(io.realm.Realm.getDefaultInstance(), variantId);
                String title = "";
                // A variant missing from the local store leaves the title empty, so its line
                // starts with " : ".
                if (item != null) {
                    title = item.getProductTitle();
                    // Each selected option value is appended after a slash, in the order
                    // getSelectedOptions returns them.
                    for (VariantInfo objVariantInfo : item.getSelectedOptions()) {
                        title = title + "/" + objVariantInfo.getValue();
                    }
                }

                oosMessage = oosMessage + title + " : "
                        + BelritoApplication.instance.getCartQuantities().get(variantId) + " -> "
                        + map.get(variantId) + "\n";
            }

            CommonBasketActivity basketActivity;
            // The dialog helper is bound to the basket activity, so the dialog is shown over that
            // screen.
            AppDialogs dialogs = new AppDialogs(basketActivity = callback.this$0);
            BasketAction action = new BasketAction(callback, results, 2);
            (dialogs.dialogBuilder = new BelritoAlertDialogBuilder(basketActivity,
                    BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_title).toUpperCase(),
                    BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_content), null, null,
                    R.drawable.stockalert, -1)).show();
            // The action button is relabelled, styled, made visible and given its click handler
            // only after show() has been called on the builder.
            AppDialogs.applyDialogFonts(dialogs.dialogBuilder, dialogs.context);
            dialogs.dialogBuilder.getActionButton().setAllCaps(true);
            dialogs.dialogBuilder.getActionButton().setText(
                    BelritoApplication.instance.getResources().getString(R.string.basket_out_of_stock_button));
            AppDialogs.styleGreenButton(dialogs.context, dialogs.dialogBuilder.getActionButton());
            dialogs.dialogBuilder.getActionButton().setVisibility(View.VISIBLE);
            dialogs.dialogBuilder.getActionButton().setOnClickListener(new DelayedClickListener(dialogs, action));
        } else {
            // no stock issue
            callback.this$0.checkoutButton.setEnabled(false);
            // Both buttons are disabled before tracking and the network request; nothing in this
            // method enables them again.
            callback.this$0.secondaryCheckoutButton.setEnabled(false);

            // track checkout created event
            EventTracker.getInstance();
            // The label sent with the checkout-type event and with logCheckoutStarted.
            String checkoutType = webCheckout ? "Web_Checkout" : "Native";
            // The basket's double total is narrowed to float for the generic analytics event
            // value.
            float totalPrice = (float) callback.this$0.totalPrice;
            ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
            // Every analytics report needs the app-wide checkout; when it is null they are all
            // skipped, but the customer check below still runs.
            if (checkout != null) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                Float price = totalPrice;
                Float checkoutValue = price == null ? Float.valueOf(0.0F) : price;
                // The tracker's own eventData instance is filled in place and sent, rather than a
                // new event being built.
                AnalyticsEvent event = tracker.eventData;
                event.action = AnalyticsEvent.Action.CHECKOUT_TYPE.toString();
                event.category = AnalyticsEvent.Category.BASKET.toString();
                event.label = checkoutType;
                event.value = checkoutValue;
                tracker.trackEvent(event);

                // The Klaviyo event "Checkout Created" carries the customer properties and a
                // payload built from the checkout, each converted to a JSON object.
                if (AppSetting.isKlaviyoEnabled()) {
                    JSONObject object;
                    try {
                        object = KlaviyoTracker.createEvent("Checkout Created");
                        object.put("customer_properties", KlaviyoTracker.toJsonObject(new CustomerProperties()));
                        object.put("properties", KlaviyoTracker.toJsonObject(new CartPayload(checkout)));
                    } catch (Exception e) {
                        object = null;
                    }
                    KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(object));
                }

                AnalyticsTracker.getInstance().logCheckoutStarted(checkoutType);

                // AppsFlyer "af_initiated_checkout" event: price and currency come from the
                // checkout total when it exists, plus quantity and de-duplicated product ids and
                // types over the cart.
                if (AppSetting.isAppsflyerEnabled()) {
                    HashMap<String, Object> eventValues = new HashMap<>();
                    if (checkout.getTotalPrice() != null) {
                        eventValues.put("af_price", checkout.getTotalPrice().getAmount());
                        eventValues.put("af_currency", checkout.getTotalPrice().getCurrencyCode().toString());
                    }
                    ArrayList<Object> contentIds = new ArrayList<>();
                    ArrayList<Object> contentTypes = new ArrayList<>();
                    // Each element of this iterator is used as a variant id, both for the cart
                    // quantity and for the product lookup.
                    Iterator iterator = com.facebook.login.t_2.a(BelritoApplication.instance);
                    while (iterator.hasNext()) {
                        String variantId = (String) iterator.next();
                        // Quantity is the sum of cart quantities over all variants; for example, 2
                        // of one variant and 1 of another gives af_quantity 3.
                        quantity += ((Integer) BelritoApplication.instance.getCartQuantities().get(variantId)).intValue();
                        ProductItem product = UserSession.findItemByVariantId(variantId);
                        if (product != null) {
                            // Types and numeric product ids are added only if not already present,
                            // so two variants of one product add its id once.
                            if (product.getProductType() != null && !contentTypes.contains(product.getProductType())) {
                                contentTypes.add(product.getProductType());
                            }
                            if (!contentIds.contains(AppUtils.getNumericId(product.getProductId()))) {
                                contentIds.add(AppUtils.getNumericId(product.getProductId()));
                            }
                        }
                    }
                    eventValues.put("af_content_id", contentIds);
                    eventValues.put("af_content_type", contentTypes);
                    eventValues.put("af_quantity", quantity);
                    AppsFlyerLib.getInstance()
                            .logEvent(BelritoApplication.instance.getApplicationContext(), "af_initiated_checkout", eventValues);
                }

                AnalyticsTracker firebaseTracker = AnalyticsTracker.getInstance();
                // Google Analytics "begin_checkout" event: currency and total value from the
                // checkout, the applied discount codes as one string when there are any, and one
                // item bundle per checkout line.
                if (AppSetting.isGoogleAnalyticsEnabled()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", checkout.getCurrencyCode().toString());
                    bundle.putDouble("value", AppUtils.parseDoubleSafe(checkout.getTotalPrice().getAmount()));
                    Set<String> discountCodes = BelritoApplication.instance.appliedDiscountCodes;
                    if (discountCodes != null && !discountCodes.isEmpty()) {
                        // The set's toString form is sent; for example, two codes give "[SAVE10,
                        // FREESHIP]".
                        bundle.putString("coupon", BelritoApplication.instance.appliedDiscountCodes.toString());
                    }
                    ArrayList<FirebaseItem> items = new ArrayList<>();
                    Iterator iterator = android.support.v4.media.e_2.c(checkout);
                    while (iterator.hasNext()) {
                        ApiModels.LineItemEdge edge = (ApiModels.LineItemEdge) iterator.next();
                        FirebaseItem item = new FirebaseItem();
                        // A line edge with no node still adds an item, with its fields left at
                        // FirebaseItem's defaults.
                        if (edge.getNode() != null) {
                            item.itemId = edge.getNode().getId().value;
                            item.name = edge.getNode().getTitle();
                            item.quantity = edge.getNode().getQuantity();
                            if (edge.getNode().getVariant() != null && edge.getNode().getVariant().getPrice() != null) {
                                item.price = AppUtils.parseDoubleSafe(edge.getNode().getVariant().getPrice().getAmount());
                            }
                        }
                        items.add(item);
                    }
                    // Items become Parcelables one for one, in line order, so the array matches
                    // the items list.
                    Parcelable[] parcelables = new Parcelable[items.size()];
                    for (int index = 0; index < items.size(); index++) {
                        parcelables[index] = firebaseTracker.createItemBundle(items.get(index).itemId, items.get(index).name,
                                items.get(index).quantity, items.get(index).price);
                    }
                    bundle.putParcelableArray("items", parcelables);
                    firebaseTracker.firebaseAnalytics.logEvent("begin_checkout", bundle);
                }

                AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
                // The Adjust event token is looked up under "checkout_type" in the tracker's
                // eventMap; with no map, the Adjust event is skipped.
                if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
                    AdjustEvent adjustEvent = new AdjustEvent(adjustTracker.eventMap.get("checkout_type"));
                    String currency = checkout.getCurrencyCode().toString();
                    // Each Adjust value is added both as a callback parameter and as a partner
                    // parameter, under the same key.
                    adjustEvent.addCallbackParameter("currency", currency);
                    adjustEvent.addPartnerParameter("currency", currency);
                    String value = String.valueOf(AppUtils.parseDoubleSafe(checkout.getTotalPrice().getAmount()));
                    adjustEvent.addCallbackParameter("value", value);
                    adjustEvent.addPartnerParameter("value", value);
                    Set<String> discountCodes = BelritoApplication.instance.appliedDiscountCodes;
                    if (discountCodes != null && !discountCodes.isEmpty()) {
                        String coupon = BelritoApplication.instance.appliedDiscountCodes.toString();
                        adjustEvent.addCallbackParameter("coupon", coupon);
                        adjustEvent.addPartnerParameter("coupon", coupon);
                    }
                    // Line items are collected the same way as for Google Analytics above, but the
                    // bundle array is sent as text via Arrays.toString.
                    ArrayList<FirebaseItem> items = new ArrayList<>();
                    Iterator iterator = android.support.v4.media.e_2.c(checkout);
                    while (iterator.hasNext()) {
                        ApiModels.LineItemEdge edge = (ApiModels.LineItemEdge) iterator.next();
                        FirebaseItem item = new FirebaseItem();
                        if (edge.getNode() != null) {
                            item.itemId = edge.getNode().getId().value;
                            item.name = edge.getNode().getTitle();
                            item.quantity = edge.getNode().getQuantity();
                            if (edge.getNode().getVariant() != null && edge.getNode().getVariant().getPrice() != null) {
                                item.price = AppUtils.parseDoubleSafe(edge.getNode().getVariant().getPrice().getAmount());
                            }
                        }
                        items.add(item);
                    }
                    Parcelable[] parcelables = new Parcelable[items.size()];
                    for (int index = 0; index < items.size(); index++) {
                        parcelables[index] = adjustTracker.createItemBundle(items.get(index).itemId, items.get(index).name,
                                items.get(index).quantity, items.get(index).price);
                    }
                    String itemsText = Arrays.toString(parcelables);
                    adjustEvent.addCallbackParameter("items", itemsText);
                    adjustEvent.addPartnerParameter("items", itemsText);
                    Adjust.trackEvent(adjustEvent);
                }
            }

            // The stored user record picks the path. A non-empty title shows the loading view and
            // runs checkoutCustomerAssociateV2, with CheckoutResultCallback continuing later. An
            // empty or missing title, or no record at all, starts checkout at once.
            PersonName objAddress = UserSession.findUserInfo(io.realm.Realm.getDefaultInstance());
            if (!TextUtils.isEmpty(objAddress != null && objAddress.getTitle() != null ?
                    objAddress.getTitle() : "")) {
                callback.this$0.loadingView.setVisibility(View.VISIBLE);
                ShopifyRequests.checkoutCustomerAssociateV2(new CheckoutResultCallback(callback, webCheckout));
            } else {
                CommonBasketActivity.startCheckout(callback.this$0, webCheckout);
            }
        }
    }
}
