/*
 * Finishes a customer login once the access-token request has returned. For a loaded response
 * without errors, it clears WebView cookies and hands the customer out through the shared one-slot
 * array. It then stores the token and its expiry, marks the application logged in and saves the
 * customer profile. Next it sends a login event to each analytics service whose setting is on, and
 * only then reports success. Error flags are read from originalResult, while data and errors come
 * from result. Error and failure events are logged through ErrorLogger and reported with false.
 */
package app.shopify;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.belrito.BelritoApplication;

import java.util.Objects;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.analytics.UserSession;
import app.analytics.payload.AccountPayload;
import app.analytics.payload.CustomerProperties;
import app.analytics.payload.KlaviyoTracker;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import app.graphql.EntityId;
import collector.Analytics;
import app.model.AnalyticsEvent;
import app.model.AppSetting;
import app.model.PersonName;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.QueryParams;
import app.view.ApiModels;
import app.view.CartEvent;
import org.matomo.sdk.extra.CustomVariables;
import io.branch.referral.Branch;
import io.realm.Realm;

public final class LoginTask implements Runnable {
    public final AuthCallback callback;
    public final CartEvent originalResult;
    public final CartEvent result;
    public final ApiModels.RequestContext mutation;
    /**
     * One-slot holder shared with whoever created this task: run writes the customer to index 0,
     * so the array needs a length of at least one.
     */
    public final ApiModels.Customer[] customers;
    public final String token;
    /**
     * Converted with toDate() both for storage and for the success callback, so it must not be
     * null on the success path.
     */
    public final DateTime tokenExpiry;

    @Override
    public void run() {
        if (result instanceof CartEvent.CartLoadedEvent) {
            // originalResult must also be a CartLoadedEvent, or this cast throws
            // ClassCastException.
            if (((CartEvent.CartLoadedEvent) originalResult).response.hasErrors) {
                ErrorLogger.logError(mutation, result, "Shopify", "getCustomerAccessTokenCreate", null);
                // The first error object itself is passed, not just its message.
                callback.onResult(false, ((CartEvent.CartLoadedEvent) result).response.errors.get(0));
            } else {
                ApiModels.OrderWrapper orderWrapper = (ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent) result).response.data;
                // When the data is null, the method ends without calling the callback.
                if (orderWrapper != null) {
                    // Passing null means no completion callback; all WebView cookies are removed,
                    // so none set before this login remain.
                    CookieManager.getInstance().removeAllCookies(null);
                    customers[0] = orderWrapper.getCustomer();
                    ApiModels.Customer customer = orderWrapper.getCustomer();
                    // The token and its expiry, as a Date, are stored through UserSession in the
                    // default Realm.
                    UserSession.saveAccessToken(Realm.getDefaultInstance(), token, tokenExpiry.toDate());
                    com.appsflyer.internal.j_2.b(BelritoApplication.instance.preferences, "shopifyToken", token);
                    Objects.requireNonNull(BelritoApplication.instance);
                    BelritoApplication.instance.setLoggedIn(Boolean.TRUE);
                    if (customer != null) {
                        // Missing names and a missing email are stored as empty strings. The phone
                        // number is passed as
                        // is.
                        AppUtils.saveCustomer(customer.getId().value, (customer.getFirstName() != null ? customer.getFirstName()
                                : ""), (customer.getLastName() != null ? customer.getLastName()
                                : ""), (customer.getEmail() != null && !customer.getEmail().isEmpty() ? customer.getEmail()
                                : ""), customer.getPhone());
                    }
                    Objects.requireNonNull(EventTracker.getInstance());
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    Objects.requireNonNull(tracker);
                    AnalyticsTracker variablesTracker = AnalyticsTracker.getInstance();
                    Objects.requireNonNull(variablesTracker);
                    // Device info is collected into visit-scope custom variables and set on the
                    // tracker before the login event is tracked.
                    CustomVariables visitVariables = new CustomVariables();
                    variablesTracker.addDeviceInfo(visitVariables);
                    TrackMe trackingEvent = new TrackMe();
                    trackingEvent.set(QueryParams.VISIT_SCOPE_CUSTOM_VARIABLES, visitVariables.toString());
                    variablesTracker.setVisitCustomVariables(trackingEvent);
                    // eventData is one object kept on the tracker and reused: each field is
                    // overwritten here, and label is set to null so that a label left from an
                    // earlier event is not sent with this one.
                    AnalyticsEvent analyticsEvent = tracker.eventData;
                    Objects.requireNonNull(analyticsEvent);
                    analyticsEvent.action = AnalyticsEvent.Action.LOGIN.toString();
                    analyticsEvent.category = AnalyticsEvent.Category.APPLICATION.toString();
                    analyticsEvent.platform = "ANDROID";
                    analyticsEvent.label = null;
                    tracker.trackEvent(analyticsEvent);
                    AnalyticsTracker firebaseTracker = AnalyticsTracker.getInstance();
                    Objects.requireNonNull(firebaseTracker);
                    // Firebase receives a login event with method ANDROID only while Google
                    // Analytics is enabled.
                    if (AppSetting.isGoogleAnalyticsEnabled()) {
                        Bundle bundle = androidx.constraintlayout.core.state.j_2.a("method", "ANDROID");
                        firebaseTracker.firebaseAnalytics.logEvent("login", bundle);
                    }

                    // Klaviyo gets two requests: a Log Into Account track event carrying account
                    // and customer properties, then an identify call with the public API key and
                    // the customer properties.
                    if (AppSetting.isKlaviyoEnabled()) {
                        JSONObject accountObj;
                        try {
                            accountObj = KlaviyoTracker.createEvent("Log Into Account");
                            accountObj.put("properties", KlaviyoTracker.toJsonObject(new AccountPayload()));
                            accountObj.put("customer_properties", KlaviyoTracker.toJsonObject(new CustomerProperties()));
                        } catch (Exception e) {
                            accountObj = null;
                        }
                        KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(accountObj));
                        JSONObject accountIdentify = new JSONObject();
                        try {
                            accountIdentify.put("token", AppSetting.getKlaviyoPublicApiKey());
                            accountIdentify.put("properties", KlaviyoTracker.toJsonObject(new CustomerProperties()));
                        } catch (Exception e) {
                        }
                        // The identify JSON is Base64-encoded and then passed through Uri.encode,
                        // which escapes the Base64 characters +, / and = so the value survives as
                        // one query parameter.
                        KlaviyoTracker.sendRequest(KlaviyoTracker.apiBase() + "/api/identify?data=" + android.net.Uri.encode(KlaviyoTracker.toBase64(accountIdentify)));
                    }
                    Objects.requireNonNull(AnalyticsTracker.getInstance());
                    // The customer id sent here and in the Adjust and Branch blocks is the stored
                    // customer's nickname, turned into an EntityId and then into its numeric id.
                    // With no stored customer or an empty nickname, nothing is sent.
                    if (AppSetting.isSaEnabled()) {
                        PersonName person = UserSession.getCustomer(Realm.getDefaultInstance());
                        if (person != null && !TextUtils.isEmpty(person.getNickname())) {
                            Analytics.identify(String.valueOf(AppUtils.getNumericId(new EntityId(person.getNickname()))));
                            AnalyticsTracker.getInstance().trackCustomerEvent(String.valueOf(AppUtils.getNumericId(new EntityId(person.getNickname()))), AnalyticsEvent.Action.LOGIN.toString());
                        }
                    }
                    AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
                    Objects.requireNonNull(adjustTracker);
                    // This block needs a non-null eventMap. The Adjust event token is looked up
                    // under login, and customer_action and customer_id are each added both as a
                    // callback parameter and as a partner parameter before tracking.
                    if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
                        AdjustEvent event = new AdjustEvent(adjustTracker.eventMap.get("login"));
                        PersonName person = UserSession.getCustomer(Realm.getDefaultInstance());
                        if (person != null && !TextUtils.isEmpty(person.getNickname())) {
                            String customerAction = AnalyticsEvent.Action.LOGIN.toString();
                            event.addCallbackParameter("customer_action", customerAction);
                            event.addPartnerParameter("customer_action", customerAction);
                            String customerId = String.valueOf(AppUtils.getNumericId(new EntityId(person.getNickname())));
                            event.addCallbackParameter("customer_id", customerId);
                            event.addPartnerParameter("customer_id", customerId);
                            Adjust.trackEvent(event);
                        }
                    }
                    if (androidx.constraintlayout.core.a_2.c()) {
                        PersonName person = UserSession.getCustomer(Realm.getDefaultInstance());
                        if (person != null && !TextUtils.isEmpty(person.getNickname())) {
                            // Logs a standard LOGIN event with the customer id and platform as
                            // custom data, then sets the same numeric id as the Branch identity.
                            BranchEvent eventBuilder = new BranchEvent(BRANCH_STANDARD_EVENT.LOGIN);
                            eventBuilder.addCustomDataProperty("customer", String.valueOf(AppUtils.getNumericId(new EntityId(person.getNickname()))));
                            eventBuilder.setDescription("login");
                            eventBuilder.addCustomDataProperty("platform", "ANDROID");
                            eventBuilder.logEvent(BelritoApplication.instance.getApplicationContext());

                            // Set the Branch identity; when it is already set, hand the stored session to the listener
                            Branch branch = Branch.getAutoInstance(BelritoApplication.instance);
                            String customerId = String.valueOf(AppUtils.getNumericId(new EntityId(person.getNickname())));
                            Objects.requireNonNull(branch);
                            branch.setIdentity(customerId);
                        }
                    }

                    Objects.requireNonNull(AnalyticsTracker.getInstance());
                    if (AppSetting.isAppsflyerEnabled()) {
                        // AppsFlyer gets af_login with no event values.
                        AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.getApplicationContext(), "af_login", null);
                    }
                    // Success is reported only after every tracking call; customer may be null
                    // here, since the check above allows it.
                    callback.onResult(true, token, customer, tokenExpiry.toDate());
                }
            }
        } else {
            ErrorLogger.logError(mutation, result, "Shopify", "getCustomerAccessTokenCreate", null);
            // The failure's error object is passed on as is.
            callback.onResult(false, ((CartEvent.GraphFailure) result).error);
        }
    }

    public LoginTask(CartEvent result, CartEvent originalResult, ApiModels.RequestContext mutation, AuthCallback callback, ApiModels.Customer[] customers, String token, DateTime tokenExpiry) {
        this.result = result;
        this.originalResult = originalResult;
        this.mutation = mutation;
        this.callback = callback;
        this.customers = customers;
        this.token = token;
        this.tokenExpiry = tokenExpiry;
    }
}
