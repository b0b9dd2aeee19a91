/*
 * Runs the app's start-up sequence and offers static helpers for storefront queries and backend
 * integration calls. The constructor keeps the launch parameters. syncFavorites gathers favourite,
 * cart and launch product ids into the application singleton, then authenticate gets an access
 * token and fetchInitialData requests the initial configuration. applyInitialData checks that
 * configuration, stores it in Realm and shared preferences, and passes the menus on through
 * persistMenus and translateMenus. launchApp records analytics and starts the first activity.
 * State is shared through the application singleton (access token, product id lists, menus), the
 * default Realm and shared preferences, and syncFavorites must run before fetchShowcase or
 * fetchReviews because it creates retriedCalls.
 */
package app.shopify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.belrito.BuildConfig;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.LoyaltyIntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import com.belrito.base.service.WelcomePushWorker;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.ApplicationConfigInitialDataDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CartWidgetConfigDto;
import io.swagger.client.model.CartWidgetDto;
import io.swagger.client.model.CartWidgetSectionDto;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.DiscountCode;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.InstalmentConfigDto;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.MarketingPermission;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.NotificationOfflineDTO;
import io.swagger.client.model.PaymentOptionDTO;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ShopConfigDTO;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;
import io.swagger.client.model.ThemeConfigDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.actions.OpenUrlAction;
import collector.Analytics;
import app.api.CallbackDispatcher;
import org.greenrobot.eventbus.EventBus;
import graphcall.RealGraphCall;
import app.callback.ShopifyResponseHandler;
import app.callback.SwitchCallback;
import app.callbacks.ActionRunnable2;
import app.callbacks.CheckoutTotalsUpdater;
import app.callbacks.InitialDataRunnable;
import app.callbacks.StartupActionRunnable;
import app.callbacks.VersionCheckTask;
import app.collections.MapBuilder;
import app.analytics.AnalyticsTracker;
import app.analytics.BitmapLoadCallback;
import app.analytics.BooleanCallback;
import app.analytics.BooleanListener;
import app.analytics.AppUtils;
import app.analytics.ListParseCallback;
import app.analytics.AppDialogs;
import app.analytics.DtoMapper;
import app.analytics.ErrorListener;
import app.analytics.ItemsCallback;
import com.android.volley.toolbox.JsonObjectRequest;
import app.analytics.ItemSetCallback;
import app.core.LanguagesResponseHandler;
import app.core.MenuTranslationJob;
import app.core.MenuTranslationSkipRunnable;
import app.analytics.EventTracker;
import app.analytics.UserSession;
import app.analytics.WeglotHelper;
import app.events.ConfigUpdatedEvent;
import app.events.ItemSelectedEvent;
import app.graphql.EntityId;
import app.graphql.GraphError;
import app.graphql.InputValue;
import com.bumptech.glide.Glide;
import com.fatboyindustrial.gsonjodatime.Converters;
import app.logging.NetworkLogger;
import io.branch.referral.util.BranchEvent;
import app.model.AppSetting;
import app.model.BooleanRecord;
import app.model.ConfigRecord;
import app.model.ContainerRecord;
import app.model.ContentSection;
import app.model.PersonName;
import app.model.FlagRecord;
import app.model.FlagTextRecord;
import app.model.GroupItem;
import app.model.ItemHolder2;
import app.model.KeyedRecord;
import app.model.MenuItem;
import app.model.NamedValue;
import app.model.CatalogItem;
import app.model.OptionSet;
import app.model.PairRecord;
import app.model.ProductData;
import app.model.ProductGroup;
import app.model.ProductItem;
import app.model.ProductPricing;
import app.model.ProductRule;
import app.model.SelectableItem;
import app.model.SerializablePayload;
import app.model.SessionToken;
import app.model.ShowcaseTarget;
import app.model.ShowcaseItem;
import app.model.SortOption;
import app.model.StoreLocale;
import app.model.AnalyticsEvent;
import app.model.UserProfile;
import app.network.RequestErrorHandler;
import app.query.GuestDeviceSyncCallback;
import app.query.ProductByIdQuery;
import app.query.StoreConfigQuery;
import app.request.LoggedInDeviceSyncCallback;
import app.request.LoggedOutDeviceSyncCallback;
import app.request.NodeQuery;
import app.request.ProductByHandleQuery;
import com.belrito.R;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import app.search.SortedSearchQuery;
import app.search.parser.FilterItem;
import org.matomo.sdk.extra.TrackHelper;
import app.translation.JsonKeyEntry;
import app.view.ApiModels;
import app.view.GraphCall;
import app.view.CartEvent;

public class AppSession {

    /**
     * Static, so each new session overwrites it. authenticate casts it to ErrorListener in the
     * multi-store case and launchApp casts it to Activity, so on those paths it must be an
     * activity that also implements ErrorListener.
     */
    public static Context appContext;
    /**
     * The app key given to the constructor. syncFavorites passes it to authenticate, and the
     * constructor also copies it to the application singleton's appKey.
     */
    public final String sessionToken;
    /**
     * This is the application singleton's own SharedPreferences object, so writes made through
     * either reference are seen by both.
     */
    public final SharedPreferences prefs;
    /**
     * One editor, created at construction and reused by launchApp for its "firstDownload" and
     * "isFirstEnterSuccess" writes, each of which ends in commit().
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Opened on the thread that runs the constructor. Realm instances are confined to the thread
     * that opened them, so applyInitialData's transactions on this field must run on that same
     * thread.
     */
    public final Realm realm;
    public final ArrayList<String> cachedIds;
    /**
     * Seeded with the launch categoryId only when it is non-null, so a launch without a category
     * leaves it empty.
     */
    public final ArrayList<String> categoryIds;
    public String categoryId, productId, shopifyProductId, shopifyVariantId, launchUrl;
    /**
     * Per-stage retry counters read by shouldRetry. It stays null until the first call there, and
     * syncFavorites resets it to null so each sync starts with fresh counts.
     */
    public HashMap<String, Integer> retryCounts;
    /**
     * Holds the names of stages that have been requested ("showcase", "reviewSort"). syncFavorites
     * creates the list, so it must run first: called earlier, fetchReviews throws
     * NullPointerException, and fetchShowcase's catch swallows the exception and sends nothing.
     */
    public ArrayList<String> retriedCalls;
    /**
     * Gets onStart from syncFavorites, onError through notifyFailure and onCancel from the
     * forced-update path. Only notifyFailure checks it for null; the other two calls need it to be
     * set.
     */
    public ErrorListener listener;
    /**
     * Boxed so that null means the launch carried no push flag. launchApp treats only Boolean.TRUE
     * as a push open.
     */
    public Boolean pushEnabled;
    /**
     * Taken from the constructor argument only when pushEnabled is non-null. launchApp forwards it
     * to the started activity as the "abandonCart" extra.
     */
    public boolean abandonCart = false;

    /**
     * Keeps only the launch values that are present: launchUrl when non-empty, and product and
     * variant ids when non-null. Absent ones stay null and reach launchApp's intent extras as
     * null. It also records the device locale, registers the app key on the application singleton
     * and opens the default Realm for this thread.
     */
    public AppSession(Context context, String app, @Nullable String productId,
                      @Nullable String categoryId, @Nullable String shopifyProductId,
                      @Nullable String shopifyVariantId, @Nullable Boolean pushEnabled,
                      boolean abandonCart, String launchUrl, ErrorListener listener) {
        this.listener = listener;
        AppSession.appContext = context;

        Locale defaultLocale;
        // The primary locale is read through getLocales() on Android N (API 24) and later, and
        // through the older configuration field before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else {
            defaultLocale = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        // Saved as language and country joined by a hyphen, so "en" and "US" give "en-US".
        // commit() writes it synchronously before the session goes on.
        BelritoApplication.instance.sharedPreferences.edit().putString("defaultLocale", defaultLocale.getLanguage() + "-" + defaultLocale.getCountry()).commit();
        System.currentTimeMillis();
        sessionToken = app;

        if (!TextUtils.isEmpty(launchUrl)) {
            this.launchUrl = launchUrl;
        }
        if (productId != null) {
            this.productId = productId;
        }
        if (shopifyProductId != null) {
            this.shopifyProductId = shopifyProductId;
        }
        if (shopifyVariantId != null) {
            this.shopifyVariantId = shopifyVariantId;
        }
        // abandonCart is copied only together with the push flag, so abandonCart=true passed with
        // a null pushEnabled leaves the field false.
        if (pushEnabled != null) {
            this.pushEnabled = pushEnabled;
            this.abandonCart = abandonCart;
        }

        BelritoApplication.instance.appKey = app;
        prefs = BelritoApplication.instance.sharedPreferences;
        prefsEditor = prefs.edit();

        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        realm = Realm.getDefaultInstance();

        cachedIds = new ArrayList<>();

        categoryIds = new ArrayList<>();
        this.categoryId = categoryId;
        if (categoryId != null) {
            categoryIds.add(categoryId);
        }
    }

    /**
     * Posts an ItemSelectedEvent carrying the index and the id of the item at that position. A
     * null list, or an index at or past the size, posts nothing: index 3 in a list of 3 items
     * returns early. A negative index is not checked, so get() throws for it.
     */
    public static void postItemEvent(int index, List<ShowcaseItem> data) {
        if (data == null || data.size() <= index) {
            return;
        }
        EventBus.getDefault().post(new ItemSelectedEvent(index, data.get(index).getId()));
    }

    /**
     * Builds the set of product ids to load, then authenticates. Favourites come from the
     * "favoriteteList" preference set, rebuilt from Realm favourites when that set is absent. Ids
     * yielded by the iterator from t_2.a that resolve to stored items are added and marked as
     * prioritized. Cart keys are rewritten to global ids, and the launch product ids are placed
     * ahead of the rest. It ends by calling listener.onStart() and then either authenticate or the
     * no-internet dialog.
     */
    public void syncFavorites() {
        // initialising counters and some collections
        retryCounts = null;
        // Created here, before any fetchShowcase or fetchReviews call, because both add stage
        // names to this list.
        retriedCalls = new ArrayList<>();
        // Cleared first so that ids from an earlier sync do not linger. The launch ids and idList
        // are added back at the end of this method.
        BelritoApplication.instance.productIds.clear();
        ArrayList<String> idList = new ArrayList<>();

        // Collect the favorite ids, falling back to the favorites stored in the database
        Set<String> favoriteSetString = BelritoApplication.instance.sharedPreferences.getStringSet("favoriteteList", null);
        // The database fallback applies only when the preference set is missing. An existing but
        // empty set is non-null, so it is kept as it is and the database is not asked.
        RealmResults<ProductItem> dbFavoriteProducts = UserSession.findFavouriteItems(Realm.getDefaultInstance());
        if (favoriteSetString == null && !dbFavoriteProducts.isEmpty()) {
            favoriteSetString = new HashSet<>();
            for (ProductItem p : dbFavoriteProducts) {
                favoriteSetString.add(AppUtils.toGlobalId(p.getSafeId()));
            }
            // Written back so that later syncs find the preference set and skip the database
            // query.
            BelritoApplication.instance.sharedPreferences.edit().putStringSet("favoriteteList", favoriteSetString).commit();
        }

        // HashSet iteration order is not defined, so the index i given to each favourite follows
        // the set's iteration order, not the order in which favourites were added.
        if (favoriteSetString != null) {
            Object[] favoriteArray = favoriteSetString.toArray();
            for (int i = 0; i < favoriteArray.length; i++) {
                // The duplicate check compares converted ids, so two stored strings that convert
                // to the same global id enter idList only once.
                if (!idList.contains(AppUtils.toGlobalId((String) favoriteArray[i]))) {
                    idList.add(AppUtils.toGlobalId((String) favoriteArray[i]));
                }
                // Only ids not already in getFavoriteIndexes() are stored, so a favourite keeps
                // the position recorded for it by an earlier sync.
                if (!BelritoApplication.instance.getFavoriteIndexes().containsKey(AppUtils.toGlobalId((String) favoriteArray[i]))) {
                    BelritoApplication application = BelritoApplication.instance;
                    String favoriteId = AppUtils.toGlobalId((String) favoriteArray[i]);
                    if (application.favoriteIndexes == null) {
                        application.favoriteIndexes = new LinkedHashMap<>();
                    }
                    application.favoriteIndexes.put(favoriteId, i);
                }
            }
        }

        // Created lazily and never cleared here, so prioritized ids from earlier syncs stay in the
        // list.
        if (BelritoApplication.instance.prioritizedProductIds == null) {
            BelritoApplication.instance.prioritizedProductIds = new ArrayList<>();
        }

        // Each id from this iterator is looked up in Realm. It is added, in global form, to both
        // idList and the prioritized list only when it resolves to a stored item and is not
        // already in idList.
        Iterator iterator = com.facebook.login.t_2.a(BelritoApplication.instance);
        while (iterator.hasNext()) {
            String p2OutId = (String) iterator.next();
            String p2Id = null;
            if (UserSession.findItemById(Realm.getDefaultInstance(), p2OutId) != null) {
                p2Id = UserSession.findItemById(Realm.getDefaultInstance(), p2OutId).getSafeId();
            }
            if (p2Id != null && !idList.contains(AppUtils.toGlobalId(p2Id))) {
                BelritoApplication.instance.prioritizedProductIds.add(AppUtils.toGlobalId(p2Id));
                idList.add(AppUtils.toGlobalId(p2Id));
            }
        }
        LinkedHashMap<String, Integer> cartDateList = BelritoApplication.instance.getCartProducts();

        // Convert cart keys that are not global ids yet
        ArrayList<String> needModifyIdList = new ArrayList<>();
        for (String key : cartDateList.keySet()) {
            if (!key.contains("gid://")) {
                needModifyIdList.add(key);
            }
        }
        if (!needModifyIdList.isEmpty()) {
            for (String keyOld : needModifyIdList) {
                // remove() returns the old key's value, so each entry moves to its converted key
                // with the same value. In the LinkedHashMap a new key goes to the end of the
                // order, while an existing converted key has its value replaced and keeps its
                // place.
                cartDateList.put(AppUtils.toGlobalId(keyOld), cartDateList.remove(keyOld));
            }
        }

        BelritoApplication.instance.setCartProducts(cartDateList);

        // The launch ids enter productIds before idList is appended, so they head the list that
        // loadProductsBatch falls back to. addAll below does not skip duplicates, so a launch id
        // that is also a favourite appears twice.
        if (productId != null && !BelritoApplication.instance.productIds.contains(productId)) {
            BelritoApplication.instance.productIds.add(productId);
        }
        if (shopifyProductId != null && !BelritoApplication.instance.productIds.contains(shopifyProductId)) {
            BelritoApplication.instance.productIds.add(shopifyProductId);
        }
        // This block tests with TextUtils.isEmpty, whereas the two checks above only test for
        // null. An empty-string id therefore goes into productIds but not into the prioritized
        // list.
        if (!TextUtils.isEmpty(productId) || !TextUtils.isEmpty(shopifyProductId)) {
            if (BelritoApplication.instance.prioritizedProductIds == null) {
                BelritoApplication.instance.prioritizedProductIds = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(productId) && !BelritoApplication.instance.prioritizedProductIds.contains(productId)) {
                BelritoApplication.instance.prioritizedProductIds.add(productId);
            }
            if (!TextUtils.isEmpty(shopifyProductId) && !BelritoApplication.instance.prioritizedProductIds.contains(shopifyProductId)) {
                BelritoApplication.instance.prioritizedProductIds.add(shopifyProductId);
            }
        }
        BelritoApplication.instance.productIds.addAll(idList);
        listener.onStart();
        // The connectivity check only chooses between authenticate and the no-internet dialog. The
        // dialog is given an action object built from this session.
        if (AppUtils.isNetworkAvailable(appContext)) {
            authenticate(sessionToken);
        } else {
            AppDialogs callback = new AppDialogs(appContext);
            callback.showNoInternetDialog(new com.appsflyer.internal.q_2(this, 2), false, null);
        }
    }


    /**
     * Passes the error and status code to the session's listener, together with a
     * CallbackDispatcher for this session. Nothing is reported when the listener is null.
     */
    public static void notifyFailure(AppSession session, Exception error, int statusCode) {
        if (session.listener != null) {
            session.listener.onError(session, error, statusCode, new CallbackDispatcher(session));
        }
    }

    /**
     * Returns at once. The runnable bound to this session runs later on the main looper.
     */
    public final void scheduleRefresh() {
        new Handler(Looper.getMainLooper()).post(new androidx.core.widget.d_2(this, 8));
    }

    /**
     * Removes from every stored ProductGroup the items whose title does not resolve to a stored
     * product through UserSession.findItemById. If the group query fails, the error is logged and
     * nothing changes. A failure inside one group's transaction is ignored and the loop goes on to
     * the next group.
     */
    public final void removeStaleShowcaseItems() {
        RealmResults<ProductGroup> showcaseQuery;
        try {
            Realm workerRealm = Realm.getDefaultInstance();
            showcaseQuery = workerRealm.where(ProductGroup.class).findAll();
        } catch (Exception e) {
            Log.e("showcaseTest", "getDbShowcaseList");
            showcaseQuery = null;
        }
        // Titles are collected in a first pass and deleted in a second, so the RealmList is never
        // changed while it is being iterated.
        if (showcaseQuery != null) {
            for (ProductGroup group : showcaseQuery) {
                List<String> missingItems = new ArrayList<>();

                for (GroupItem groupItem : group.getItems()) {
                    if (UserSession.findItemById(Realm.getDefaultInstance(), groupItem.getTitle()) == null) {
                        missingItems.add(groupItem.getTitle());
                    }
                }
                if (!missingItems.isEmpty()) {
                    try {
                        Realm realm = Realm.getDefaultInstance();
                        // beginTransaction throws when a transaction is already open on this
                        // thread, so any open one is committed first.
                        if (realm.isInTransaction()) {
                            realm.commitTransaction();
                        }
                        realm.beginTransaction();
                        RealmList<GroupItem> toDelete = new RealmList<>();
                        for (GroupItem gi : group.getItems()) {
                            if (missingItems.contains(gi.getTitle())) {
                                toDelete.add(gi);
                            }
                        }
                        group.getItems().removeAll(toDelete);
                        realm.commitTransaction();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Allows one retry per stage. The first call for a known stage raises its counter from 0 to 1
     * and returns true. Every later call returns false until retryCounts is reset to null, as
     * syncFavorites does. Unknown stage names fall through to false, and a null name makes the
     * string switch throw NullPointerException.
     */
    public final boolean shouldRetry(String stage) {
        if (retryCounts == null) {
            retryCounts = new HashMap<>();
            retryCounts.put("authenticate", 0);
            retryCounts.put("initialData", 0);
            retryCounts.put("page", 0);
            retryCounts.put("showcase", 0);
            retryCounts.put("reviewSort", 0);
            retryCounts.put("footer", 0);
        }

        switch (stage) {
            case "authenticate":
                if (retryCounts.get("authenticate") < 1) {
                    retryCounts.put("authenticate", retryCounts.get("authenticate") + 1);
                    return true;
                }
                break;
            case "initialData":
                if (retryCounts.get("initialData") < 1) {
                    retryCounts.put("initialData", retryCounts.get("initialData") + 1);
                    return true;
                }
                break;
            case "page":
                if (retryCounts.get("page") < 1) {
                    retryCounts.put("page", retryCounts.get("page") + 1);
                    return true;
                }
                break;
            case "showcase":
                if (retryCounts.get("showcase") < 1) {
                    retryCounts.put("showcase", retryCounts.get("showcase") + 1);
                    return true;
                }
                break;
            case "reviewSort":
                if (retryCounts.get("reviewSort") < 1) {
                    retryCounts.put("reviewSort", retryCounts.get("reviewSort") + 1);
                    return true;
                }
                break;
            case "footer":
                if (retryCounts.get("footer") < 1) {
                    retryCounts.put("footer", retryCounts.get("footer") + 1);
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Sends the app key, the LIVE or PREVIEW environment and AppUtils.getAndroidId() to the
     * authenticate endpoint. On success it stores the token and multi-store flag, then either ends
     * at the context's onSuccess or goes on to fetchInitialData. On failure, a 500 goes straight
     * to notifyFailure. Other codes clear the token, retry once, and then call fetchInitialData,
     * which with an empty token reports through InitialDataLoader.
     */
    public void authenticate(final String appKey) {
        try {
            AuthenticationEndpointsApi apiInstance = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
            String environment = AppUtils.isLiveEnvironment() ? AuthenticateDto.EnvironmentEnum.LIVE.name() : AuthenticateDto.EnvironmentEnum.PREVIEW.name();
            String shopId = AppUtils.getAndroidId();
            AuthenticateDto authData = DtoMapper.createAuthenticateDto(appKey, AuthenticateDto.EnvironmentEnum.valueOf(environment), shopId);

            // A fresh random id is put in the request-id header and also passed to ErrorLogger, so
            // a failure log can be matched with its request.
            String reqId = UUID.randomUUID().toString();
            apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
            apiInstance.authenticateAsync(authData, new ApiCallback<AuthenticateResponseDto>() {
                @Override
                public void onFailure(ApiException e, int i, Map<String, List<String>> map) {
                    ErrorLogger.log(authData, e, "Backend", "/authenticate", reqId);
                    if (i == 500) {
                        notifyFailure(AppSession.this, new Exception(), 500);
                    } else {
                        // A 400 removes the saved "multiStoreSelectedStore" value. After that, the
                        // multi-store check in onSuccess sees the choice as empty.
                        if (i == 400) {
                            BelritoApplication.instance.sharedPreferences.edit().remove("multiStoreSelectedStore").commit();
                        }
                        // Cleared so that fetchInitialData, reached once the retry is used up,
                        // takes its empty-token branch and reports the status code i through
                        // InitialDataLoader.
                        BelritoApplication.instance.accessToken = null;
                        if (shouldRetry("authenticate")) {
                            authenticate(appKey);
                        } else {
                            fetchInitialData(AppSession.this, i);
                        }
                    }
                }

                @Override
                public void onUploadProgress(long l, long l1, boolean b) {

                }

                @Override
                public void onSuccess(AuthenticateResponseDto authenticateResponseDto, int i, Map<String, List<String>> map) {
                    BelritoApplication.instance.accessToken = authenticateResponseDto.getToken();
                    // A missing multi-store flag counts as false.
                    BelritoApplication.instance.multiStore = authenticateResponseDto.getMultiStore() != null ? authenticateResponseDto.getMultiStore() : false;
                    // With multi-store on and no saved store choice, start-up stops here:
                    // appContext, cast to ErrorListener, gets onSuccess, and no initial data is
                    // fetched.
                    if (authenticateResponseDto.getMultiStore() != null && authenticateResponseDto.getMultiStore() && TextUtils.isEmpty(BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", ""))) {
                        ((ErrorListener) appContext).onSuccess();
                    } else {
                        fetchInitialData(AppSession.this, i);
                    }
                }

                @Override
                public void onDownloadProgress(long l, long l1, boolean b) {

                }
            });
        } catch (ApiException exp) {
            // An ApiException thrown while the request is built or sent is only printed. Neither
            // the listener nor a retry is reached, so start-up does not continue from this point.
            exp.printStackTrace();
        }
    }

    /**
     * Without a token it skips the server and posts InitialDataLoader to the main looper with a
     * new ApiException and the given code. Otherwise it requests the initial data in the current
     * language, and MainThreadApiCallback handles the reply. Exceptions while building the request
     * are swallowed, so nothing is reported for them.
     */
    public static void fetchInitialData(AppSession session, int code) {
        try {
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException e = new ApiException();
                new Handler(Looper.getMainLooper()).post(new InitialDataLoader(session, e, code));
            } else {
                ApplicationConfigEndpointsApi apiInstance = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
                apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                String reqId = UUID.randomUUID().toString();
                apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
                apiInstance.getInitialDataAsync(AppUtils.getLanguage(), new MainThreadApiCallback(session, reqId));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the store-configuration GraphQL query. The session and the request context go with the
     * value 1 into MainThreadDispatcher, which receives the answer.
     */
    public static void fetchStoreConfig(AppSession session) {
        ApiModels.RequestContext paramApplicationConfig = ApiModels.query(StoreConfigQuery.INSTANCE);
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(paramApplicationConfig);
        MainThreadDispatcher singleObserver = new MainThreadDispatcher(session, paramApplicationConfig, 1);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Follows the same empty-token rule as fetchInitialData, posting MultiShowcaseLoader with
     * status 0. The "showcase" stage is recorded once in retriedCalls. ShowcaseCallback calls back
     * into this method for its single retry, and each call creates a new request id.
     */
    public final void fetchShowcase() {
        try {
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException e = new ApiException();
                new Handler(Looper.getMainLooper()).post(new MultiShowcaseLoader(this, e, 0));
            } else {
                if (!retriedCalls.contains("showcase")) {
                    retriedCalls.add("showcase");
                }
                System.currentTimeMillis();

                ShowcaseEndpointsApi apiInstance = new ShowcaseEndpointsApi(BelritoApplication.instance.apiClient);
                apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                String reqId = UUID.randomUUID().toString();
                apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
                apiInstance.getShowcasesAsync(AppUtils.getLanguage(), new ShowcaseCallback(this, reqId));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The answer of /api/showcasesV3: a failure is logged and retried once, then handed to the
     * offline fallback; the showcases that came are saved on the main thread (ActionRunnable2).
     */
    public static final class ShowcaseCallback implements ApiCallback {
        public final AppSession session;
        /**
         * The id sent in this request's header, reused in the failure log so the log entry matches
         * the request.
         */
        public final String reqId;

        public ShowcaseCallback(AppSession session, String reqId) {
            this.session = session;
            this.reqId = reqId;
        }

        @Override
        public void onFailure(ApiException exp, int statusCode, Map map) {
            ErrorLogger.log(android.support.v4.media.e_2.b("lang:").append(AppUtils.getLanguage())
                    .append("menuId:null, updateDate:null").toString(), exp, "Backend", "/api/showcasesV3", reqId);
            // The retry goes through fetchShowcase, so it gets a new request id and a new
            // callback. The second failure reaches MultiShowcaseLoader with its status code.
            if (session.shouldRetry("showcase")) {
                session.fetchShowcase();
            } else {
                new Handler(Looper.getMainLooper()).post(new MultiShowcaseLoader(session, exp, statusCode));
            }
        }

        @Override
        public void onSuccess(Object result, int statusCode, Map map) {
            // The body is cast to a raw List, so a result of another type throws
            // ClassCastException on the calling thread before anything is posted.
            List showcaseList = (List) result;
            new Handler(Looper.getMainLooper()).post(new ActionRunnable2(this, showcaseList, 2));
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize, boolean done) {

        }

        @Override
        public void onDownloadProgress(long bytesRead, long totalSize, boolean done) {

        }
    }

    /**
     * Records the "reviewSort" stage. With no token it posts ReviewSortLoader with status 0 and
     * returns. Otherwise it asks the integration endpoint for review sort options, and the reply
     * goes through ReviewSortOptionsCallback to a SwitchCallback for this session. Unlike in
     * fetchShowcase, the retriedCalls step is outside the try block, so the list must already
     * exist.
     */
    public final void fetchReviews() {

        if (!retriedCalls.contains("reviewSort")) {
            retriedCalls.add("reviewSort");
        }
        if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
            ApiException e = new ApiException();
            new Handler(Looper.getMainLooper()).post(new ReviewSortLoader(this, e, 0));
            return;
        }

        SwitchCallback callback = new SwitchCallback(this, 1);
        try {
            IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            String reqId = UUID.randomUUID().toString();
            apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
            apiInstance.getReviewSortOptionsAsync(new ReviewSortOptionsCallback(reqId, callback));
        } catch (Exception e) {
        }
    }

    /**
     * Applies the initial-data response; a null argument does nothing. It first writes the
     * app-name header, debug flag and raw JSON. It then runs the blocking checks (inactive app,
     * trial ended, forced update), each of which shows a dialog and returns before any Realm
     * record is written. Otherwise it maps the DTO into a ConfigRecord and saves it with the
     * theme, shop and integration settings. It then posts ConfigUpdatedEvent, checks any stored
     * customer session, starts menu handling and applies the discount codes.
     */
    public final void applyInitialData(@Nullable InitialDataConfigDto initialDataConfig) {
        if (initialDataConfig != null) {
            if (AppUtils.isPreviewApp()) {
                // if we changed app with demo app mode, we are deleting all info we saved
                String newAppId = initialDataConfig.getApplicationConfig().getAppId();
                String oldAppId = BelritoApplication.instance.sharedPreferences.getString("appId", "");
                // A different stored app id clears user data, stores the new id and removes the
                // saved email and password. The comparison ignores case, so ids that differ only
                // in letter case count as the same app.
                if (!oldAppId.equalsIgnoreCase(newAppId)) {
                    UserSession.clearUserData(Realm.getDefaultInstance(), appContext, false, false);
                    AppUtils.clearUserData();
                    com.appsflyer.internal.j_2.b(BelritoApplication.instance.sharedPreferences, "appId", newAppId);
                    // The encrypted preferences are opened with an AES256-GCM master key. Any
                    // failure while opening them or removing entries is ignored.
                    try {
                        MasterKey masterKey = new MasterKey.Builder(appContext)
                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                .build();
                        SharedPreferences credentialsPrefs = EncryptedSharedPreferences.create(
                                appContext,
                                "shopney_secured_data",
                                masterKey,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
                        SharedPreferences.Editor securePreferenceEditor = credentialsPrefs.edit();
                        securePreferenceEditor.remove("email").remove("password").apply();
                    } catch (Exception e) {
                    }
                }
            }
            // Adds the app name to the network logger's header map, so requests logged after this
            // point carry it.
            NetworkLogger.getInstance().settings.store.getMap("HEADERS").put("x-shopney-app-name", initialDataConfig.getApplicationConfig().getAppName());

            // A missing debug flag counts as false. commit() makes the flag readable
            // synchronously.
            BelritoApplication.instance.sharedPreferences.edit().putBoolean("debugEnabled", initialDataConfig.getApplicationConfig().getDebugEnabled() != null ? initialDataConfig.getApplicationConfig().getDebugEnabled() : false).commit();
            // Reset to FALSE here. It becomes TRUE only in the token check below, once a stored
            // storefront token is confirmed.
            BelritoApplication.instance.setCustomerLoggedIn(Boolean.FALSE);

            Gson gson = createGson();
            // The whole DTO is stored as JSON under "initialDataJson", with Joda DateTime fields
            // written through createGson's adapter. apply() writes in the background.
            prefs.edit().putString("initialDataJson", gson.toJson(initialDataConfig)).apply();
            // Nothing below runs when the application config is missing or no context is set,
            // including menus and coupons.
            if (initialDataConfig.getApplicationConfig() != null && appContext != null) {
                if (AppUtils.isPreviewApp()) {
                    if (appContext != null) {
                        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the splash image is
                        // preloaded into Glide's cache at full size.
                        Glide.with(BelritoApplication.instance).load(initialDataConfig.getApplicationConfig().getSplashImageUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                }
                final ApplicationConfigInitialDataDto appConfig = initialDataConfig.getApplicationConfig();
                final ShopConfigDTO shopConfig = initialDataConfig.getShopConfig();
                final ThemeConfigDTO themeConfig = initialDataConfig.getThemeConfig();

                // An inactive live app stops start-up. With a shop URL, a warning dialog offers
                // OpenUrlAction for that URL. Without one, the method returns with no dialog and
                // no listener call.
                if (!AppUtils.isPreviewApp() && !appConfig.getActive()) {
                    final String shopUrl = shopConfig.getShopUrl();
                    if (!TextUtils.isEmpty(shopUrl)) {
                        AppDialogs dialog = new AppDialogs(appContext);
                        dialog.showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_disable), BelritoApplication.instance.getResources().getString(R.string.no_connection_shop_web).toUpperCase(), new OpenUrlAction(shopUrl, 1), false);
                        return;
                    }
                    return;
                }
                // In the preview app, a config that is Shopify-enabled but inactive shows the
                // trial dialog with StartupActionRunnable.shopInstance as its action, then stops.
                if (AppUtils.isPreviewApp() && appConfig.getShopifyEnabled() && !appConfig.getActive()) {
                    AppDialogs dialog = new AppDialogs(appContext);
                    dialog.showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_shopify_disable),
                            BelritoApplication.instance.getResources().getString(R.string.trial_ended_upgrade).toUpperCase(),
                            StartupActionRunnable.shopInstance, false);
                    return;
                }

                // the version is accepted only when it is not listed for a forced update and the API version is at most a year old
                boolean overDuaYear = true;
                // overDuaYear stays true, and the update dialog shows, when a live app's version
                // name is in the forced-update list. Otherwise it is recomputed from the whole
                // days elapsed since the first day of the fixed year-month parsed below: more than
                // 365 days also shows the dialog, so 366 days does and 365 does not.
                if (AppUtils.isPreviewApp() || !appConfig.getForceUpdate().getVersions().contains(BelritoApplication.instance.getVersionName())) {
                    String storeCreatedAtStr = "2024-04";
                    int year = Integer.parseInt(storeCreatedAtStr.split("-")[0]);
                    int month = Integer.parseInt(storeCreatedAtStr.split("-")[1]) - 1;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DATE, 1);
                    java.util.Date storeCreatedAt = calendar.getTime();
                    // The millisecond difference divided by 86,400,000 gives whole days,
                    // truncated: 400 days and 5 hours counts as 400.
                    long diff = (new java.util.Date()).getTime() - storeCreatedAt.getTime();
                    overDuaYear = ((int) (diff / (1000 * 60 * 60 * 24))) > 365;
                }
                // The preview app links to a fixed store page through CheckoutTotalsUpdater. A
                // live app links to the config's store URL through MainActivityUiRunnable and also
                // calls listener.onCancel(). Both paths return before anything is written to
                // Realm.
                if (overDuaYear) {
                    AppDialogs dialog;
                    if (AppUtils.isPreviewApp()) {
                        dialog = new AppDialogs(appContext);
                        dialog.showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_current_version),
                                BelritoApplication.instance.getResources().getString(R.string.application_alert_button_title_force_update),
                                new CheckoutTotalsUpdater("https://play.google.com/store/apps/details?id=com.example.preview", 2), false);
                    } else {
                        final String link = appConfig.getForceUpdate().getStoreUrl();
                        dialog = new AppDialogs(appContext);
                        dialog.showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_current_version),
                                BelritoApplication.instance.getResources().getString(R.string.application_alert_button_title_force_update),
                                new MainActivityUiRunnable(link, 0), false);
                        listener.onCancel();
                    }
                    return;
                }
                // A version listed in skipPassword gets an extra clearUserData call with (true,
                // false), before the unconditional call with (true, true) below.
                if (appConfig.getSkipPassword() != null && appConfig.getSkipPassword().getVersions().contains(BelritoApplication.instance.getVersionName())) {
                    UserSession.clearUserData(Realm.getDefaultInstance(), appContext, true, false);
                }
                UserSession.clearUserData(Realm.getDefaultInstance(), appContext, true, true);

                com.appsflyer.internal.i_2.c(BelritoApplication.instance.sharedPreferences, "responseObject");


                // change theme
                String SHOPNEY_FLAVOR = null;
                try {
                    // FLAVOR is read by reflection, so a build without that field leaves the
                    // flavor null and the server's theme stays. The "preview" flavor also keeps
                    // the server theme; any other flavor name replaces it.
                    SHOPNEY_FLAVOR = (String) BuildConfig.class.getField("FLAVOR").get(null);
                } catch (Exception exp) {

                }
                if (SHOPNEY_FLAVOR != null && !"preview".equals(SHOPNEY_FLAVOR)) {
                    themeConfig.setTheme(SHOPNEY_FLAVOR);
                }
                Log.i("theme", themeConfig.getTheme());

                // PERSISTING DATA
                final ApplicationConfigInitialDataDto appConfigInitialData = initialDataConfig.getApplicationConfig();
                // Missing values in the config take fixed defaults: pageSize 20, grid columns 2,
                // max cart quantity 500 and shopifyEnabled true; most other missing flags become
                // false.
                ConfigRecord configRealmObject = new ConfigRecord();

                configRealmObject.appId = appConfigInitialData.getAppId();
                configRealmObject.appName = appConfigInitialData.getAppName();
                // skipPassword stays unset when the config or its version list is missing.
                // Otherwise each version string becomes one SessionToken in the holder.
                if (appConfigInitialData.getSkipPassword() != null && appConfigInitialData.getSkipPassword().getVersions() != null) {
                    ItemHolder2 listHolder = new ItemHolder2();
                    List<String> skipPasswordList = appConfigInitialData.getSkipPassword().getVersions();
                    RealmList<SessionToken> sessionTokenList = new RealmList<>();
                    for (String item : skipPasswordList) {
                        SessionToken sessionToken = new SessionToken();
                        sessionToken.token = item;
                        sessionTokenList.add(sessionToken);
                    }
                    listHolder.items = sessionTokenList;
                    configRealmObject.skipPassword = listHolder;
                }
                ForceUpdate forceUpdateDTO = appConfigInitialData.getForceUpdate();
                ContentSection forceUpdateRealmObject = new ContentSection();
                RealmList<SessionToken> tokens = new RealmList<>();
                // forceUpdate is stored as null when absent. When present, each of its versions
                // becomes a SessionToken, as for skipPassword, along with the store URL and
                // message.
                if (forceUpdateDTO == null) {
                    forceUpdateRealmObject = null;
                } else {
                    for (String item : forceUpdateDTO.getVersions()) {
                        SessionToken sessionToken = new SessionToken();
                        sessionToken.token = item;
                        tokens.add(sessionToken);
                    }
                    forceUpdateRealmObject.versions = tokens;
                    forceUpdateRealmObject.storeUrl = forceUpdateDTO.getStoreUrl();
                    forceUpdateRealmObject.message = forceUpdateDTO.getMessage();
                }
                configRealmObject.forceUpdate = forceUpdateRealmObject;

                List<DiscountCode> discountCodes = appConfigInitialData.getDiscountCodes();
                // Stays null when the server sends no codes; applyCoupons at the end returns early
                // for null.
                RealmList<PairRecord> disCountCodeRealmList = null;
                if (discountCodes != null) {
                    disCountCodeRealmList = new RealmList<>();
                    for (DiscountCode discountCode : discountCodes) {
                        PairRecord disCountCodeRealm = new PairRecord();
                        disCountCodeRealm.code = discountCode.getCode();
                        disCountCodeRealm.title = discountCode.getDisplayingCode();
                        disCountCodeRealmList.add(disCountCodeRealm);
                    }
                }
                configRealmObject.discountCodes = disCountCodeRealmList;

                List<ApplicationMessage> messagesDTO = appConfigInitialData.getMessages();
                RealmList<KeyedRecord> messagesRealm = new RealmList<>();
                for (ApplicationMessage messageDTO : messagesDTO) {
                    KeyedRecord messageRealm = new KeyedRecord();
                    if (messageDTO.getCreatedAt() != null) {
                        messageRealm.createdAt = messageDTO.getCreatedAt().toString();
                    }
                    messageRealm.id = messageDTO.getId();
                    messageRealm.text = messageDTO.getText();
                    // A message without a type is stored with "" as its type.
                    messageRealm.type = messageDTO.getType() != null ? messageDTO.getType().getValue() : "";

                    // Each message's read flag is copied from the stored KeyedRecord with the same
                    // id. A message already marked read stays read after the config is replaced,
                    // and ids not seen before start unread.
                    Realm workerRealm = Realm.getDefaultInstance();
                    String idKey = "id";
                    String currentId = messageDTO.getId();
                    RealmQuery<KeyedRecord> query = workerRealm.where(KeyedRecord.class);
                    query.equalTo(idKey, currentId);

                    KeyedRecord currentMessageRealm = query.findFirst();
                    if (currentMessageRealm != null) {
                        messageRealm.read = currentMessageRealm.isRead();
                    } else {
                        messageRealm.read = false;
                    }
                    messagesRealm.add(messageRealm);
                }
                configRealmObject.messages = messagesRealm;

                configRealmObject.websiteUrl = appConfigInitialData.getWebsiteUrl();
                configRealmObject.guestCheckoutEnabled = appConfigInitialData.getGuestCheckoutEnabled() != null ? appConfigInitialData.getGuestCheckoutEnabled() : Boolean.FALSE;
                configRealmObject.reviewsEnabled = appConfigInitialData.getReviewsEnabled() != null ? appConfigInitialData.getReviewsEnabled() : Boolean.FALSE;
                configRealmObject.wishlistEnabled = appConfigInitialData.getWishlistEnabled() != null ? appConfigInitialData.getWishlistEnabled() : Boolean.FALSE;
                if (!TextUtils.isEmpty(appConfigInitialData.getPrivacyPolicyUrl())) {
                    configRealmObject.privacyPolicyUrl = appConfigInitialData.getPrivacyPolicyUrl();
                }
                if (appConfigInitialData.getCartNote() != null) {
                    configRealmObject.cartNote = appConfigInitialData.getCartNote();
                }
                if (appConfigInitialData.getSplashImageUrl() != null) {
                    configRealmObject.splashImageUrl = appConfigInitialData.getSplashImageUrl();
                }
                configRealmObject.chatEnabled = appConfigInitialData.getChatEnabled() != null ? appConfigInitialData.getChatEnabled() : false;
                if (appConfigInitialData.getStoreCountry() != null) {
                    configRealmObject.storeCountry = appConfigInitialData.getStoreCountry();
                }
                if (!TextUtils.isEmpty(appConfigInitialData.getTermsUrl())) {
                    configRealmObject.termsUrl = appConfigInitialData.getTermsUrl();
                }
                // Page size defaults to 20 when missing.
                configRealmObject.pageSize = appConfigInitialData.getPageSize() != null ? appConfigInitialData.getPageSize() : 20;
                configRealmObject.searchEnabled = appConfigInitialData.getSearchEnabled() != null ? appConfigInitialData.getSearchEnabled() : false;
                configRealmObject.lastUpdated = appConfigInitialData.getLastUpdated() != null ? appConfigInitialData.getLastUpdated() : 0L;
                if (appConfigInitialData.getLoginRequired() != null) {
                    configRealmObject.loginRequired = appConfigInitialData.getLoginRequired();
                } else {
                    configRealmObject.loginRequired = Boolean.FALSE;
                }
                if (!TextUtils.isEmpty(appConfigInitialData.getSupportEmail())) {
                    configRealmObject.supportEmail = appConfigInitialData.getSupportEmail();
                }
                configRealmObject.inventoryVisible = appConfigInitialData.getInventoryVisible() != null ? appConfigInitialData.getInventoryVisible() : false;
                configRealmObject.active = appConfigInitialData.getActive() != null ? appConfigInitialData.getActive() : false;
                configRealmObject.shopifyEnabled = appConfigInitialData.getShopifyEnabled() != null ? appConfigInitialData.getShopifyEnabled() : true;
                configRealmObject.multiStoreEnabled = appConfigInitialData.getMultiStoreEnabled() != null ? appConfigInitialData.getMultiStoreEnabled() : false;
                configRealmObject.subscriptionEnabled = appConfigInitialData.getSubscriptionEnabled() != null ? appConfigInitialData.getSubscriptionEnabled() : false;
                configRealmObject.debugEnabled = appConfigInitialData.getDebugEnabled() != null ? appConfigInitialData.getDebugEnabled() : false;
                configRealmObject.quickAddEnabled = appConfigInitialData.getQuickAddEnabled() != null ? appConfigInitialData.getQuickAddEnabled() : false;
                configRealmObject.setGridColumnCount(appConfigInitialData.getGridColumnCount() != null ? appConfigInitialData.getGridColumnCount() : 2);
                configRealmObject.setVariantSelectionEnabled(appConfigInitialData.getVariantSelectionEnabled() != null ? appConfigInitialData.getVariantSelectionEnabled() : false);
                List<PaymentOptionDTO> paymentOptions = appConfigInitialData.getPaymentOptions();
                RealmList<UserProfile> paymentOptionsListRealm = new RealmList<>();
                // Options for the "IOS" platform are skipped. For each kept option, every
                // non-empty or non-null value is passed to a UserProfile method, and its image is
                // preloaded at full size through Glide.
                if (paymentOptions != null && paymentOptions.size() > 0) {
                    for (PaymentOptionDTO paymentOption : paymentOptions) {
                        if ("IOS".equals(paymentOption.getPlatform())) {
                            continue;
                        }
                        UserProfile paymentOptionRealm = new UserProfile();
                        if (!TextUtils.isEmpty(paymentOption.getTitle())) {
                            paymentOptionRealm.G1(paymentOption.getTitle());
                        }
                        if (!TextUtils.isEmpty(paymentOption.getImageUrl())) {
                            Glide.with(BelritoApplication.instance).load(paymentOption.getImageUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            paymentOptionRealm.ja(paymentOption.getImageUrl());
                        }
                        if (!TextUtils.isEmpty(paymentOption.getDescription())) {
                            paymentOptionRealm.q1(paymentOption.getDescription());
                        }
                        if (!TextUtils.isEmpty(paymentOption.getType().toString())) {
                            paymentOptionRealm.Ec(paymentOption.getType().toString());
                        }
                        if (!TextUtils.isEmpty(paymentOption.getPlatform())) {
                            paymentOptionRealm.setPlatform(paymentOption.getPlatform());
                        }
                        if (paymentOption.getSortOrder() != null) {
                            paymentOptionRealm.B(paymentOption.getSortOrder());
                        }
                        if (paymentOption.getEnabled() != null) {
                            paymentOptionRealm.me(paymentOption.getEnabled());
                        }
                        if (paymentOption.getCountries() != null) {
                            paymentOptionRealm.setCountries(paymentOption.getCountries());
                        }
                        if (paymentOption.getMinAmount() != null) {
                            paymentOptionRealm.setMinAmount(paymentOption.getMinAmount());
                        }
                        if (paymentOption.getMaxAmount() != null) {
                            paymentOptionRealm.setMaxAmount(paymentOption.getMaxAmount());
                        }
                        paymentOptionsListRealm.add(paymentOptionRealm);
                    }
                }
                configRealmObject.setPaymentOptions(paymentOptionsListRealm);
                configRealmObject.setMaxCartQuantity(appConfigInitialData.getMaxCartQuantity() != null ? appConfigInitialData.getMaxCartQuantity() : 500);
                configRealmObject.setCurrencyFormat(appConfigInitialData.getCurrencyFormat());
                configRealmObject.setSupportPhone(appConfigInitialData.getSupportPhone());
                configRealmObject.setZakekeEnabled(appConfigInitialData.getZakekeEnabled() != null ? appConfigInitialData.getZakekeEnabled() : false);
                // The marketing-permission DTO is read without a null check, so the response must
                // contain it. Its missing inner values become false, false and "".
                MarketingPermission marketingPermissionDTO = appConfigInitialData.getMarketingPermission();
                BooleanRecord marketingPermissionRealmO = new BooleanRecord();
                marketingPermissionRealmO.setEnabled(marketingPermissionDTO.getEnabled() != null ? marketingPermissionDTO.getEnabled() : false);
                marketingPermissionRealmO.setDefaultChecked(marketingPermissionDTO.getDefaultChecked() != null ? marketingPermissionDTO.getDefaultChecked() : false);
                marketingPermissionRealmO.setText(marketingPermissionDTO.getText() != null ? marketingPermissionDTO.getText() : "");
                configRealmObject.setMarketingPermission(marketingPermissionRealmO);

                List<NotificationOfflineDTO> notificationOfflinesDTO = appConfigInitialData.getOfflineNotifications();
                RealmList<ProductRule> notificationOfflinesRealm = new RealmList<ProductRule>();
                // In each ProductRule, title goes to setName, body to setIdentifier, the trigger
                // value as text to setStatus, type to setCode (or ""), and delay as text to
                // setDescription. A null list gives an empty stored list.
                if (notificationOfflinesDTO != null && notificationOfflinesDTO.size() > 0) {
                    for (NotificationOfflineDTO notificationOfflineDTO : notificationOfflinesDTO) {
                        ProductRule notificationRealm = new ProductRule();
                        if (notificationOfflineDTO.getTitle() != null) {
                            notificationRealm.setName(notificationOfflineDTO.getTitle() != null ? notificationOfflineDTO.getTitle() : "");
                        }
                        if (notificationOfflineDTO.getBody() != null) {
                            notificationRealm.setIdentifier(notificationOfflineDTO.getBody() != null ? notificationOfflineDTO.getBody() : "");
                        }
                        if (notificationOfflineDTO.getTrigger() != null) {
                            notificationRealm.setStatus(String.valueOf(notificationOfflineDTO.getTrigger().getValue()));
                        }
                        notificationRealm.setCode(notificationOfflineDTO.getType() != null ? notificationOfflineDTO.getType().getValue() : "");
                        if (notificationOfflineDTO.getDelay() != null) {
                            notificationRealm.setDescription(String.valueOf(notificationOfflineDTO.getDelay()));
                        }
                        if (notificationOfflineDTO.getData() != null) {
                            RealmList<NamedValue> keyValueListRealm = new RealmList<>();
                            // a payload that is not a key/value map keeps the entries read so far
                            try {
                                // The payload is cast to LinkedTreeMap, the map type Gson builds
                                // for an untyped JSON object. Any other type ends in the
                                // ClassCastException catch, and the options list keeps whatever
                                // entries were read before.
                                LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) notificationOfflineDTO.getData();
                                for (String key : data.keySet()) {
                                    NamedValue recordRealm = new NamedValue();
                                    recordRealm.setKey(key.replace("\ufeff", ""));
                                    // Scalars become String.valueOf text: Boolean true gives
                                    // "true" and Double 3.0 gives "3.0". Nested maps and lists are
                                    // stored as JSON text written by a plain Gson.
                                    if (data.get(key) instanceof String ||
                                            data.get(key) instanceof Boolean ||
                                            data.get(key) instanceof Double ||
                                            data.get(key) instanceof Integer) {
                                        recordRealm.setValue(String.valueOf(data.get(key)));
                                    } else {
                                        Gson valueGson = new Gson();
                                        recordRealm.setValue(valueGson.toJson(data.get(key)));
                                    }
                                    keyValueListRealm.add(recordRealm);
                                }
                            } catch (ClassCastException e) {
                            }
                            notificationRealm.setOptions(keyValueListRealm);
                        }
                        notificationOfflinesRealm.add(notificationRealm);
                    }
                }
                configRealmObject.setOfflineNotifications(notificationOfflinesRealm);

                configRealmObject.setGiftCardEnabled(appConfigInitialData.getGiftCardEnabled() != null ? appConfigInitialData.getGiftCardEnabled() : false);
                configRealmObject.setStoreLocatorEnabled(appConfigInitialData.getStoreLocatorEnabled() != null ? appConfigInitialData.getStoreLocatorEnabled() : false);
                configRealmObject.setTranslationEnabled(appConfigInitialData.getTranslationEnabled() != null ? appConfigInitialData.getTranslationEnabled() : false);
                configRealmObject.setReorderEnabled(appConfigInitialData.getReorderEnabled() != null ? appConfigInitialData.getReorderEnabled() : false);
                // The instalment config maps enabled to setVisible, title to setName, logo URL to
                // setNote and provider to setLabel. Its data payload is read with the same map
                // handling as the offline notifications.
                if (appConfigInitialData.getInstalmentConfig() != null) {
                    InstalmentConfigDto instalmentConfig = appConfigInitialData.getInstalmentConfig();
                    ProductPricing instalmentConfigRealm = new ProductPricing();
                    instalmentConfigRealm.setVisible(instalmentConfig.getEnabled() != null ? instalmentConfig.getEnabled() : false);
                    instalmentConfigRealm.setName(instalmentConfig.getTitle() != null ? instalmentConfig.getTitle() : "");
                    instalmentConfigRealm.setNote(instalmentConfig.getLogoUrl() != null ? instalmentConfig.getLogoUrl() : "");
                    instalmentConfigRealm.setLabel(instalmentConfig.getProvider());

                    if (instalmentConfig.getData() != null) {
                        RealmList<NamedValue> keyValueListRealm = new RealmList<>();
                        try {
                            LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) instalmentConfig.getData();
                            for (String key : data.keySet()) {
                                NamedValue recordRealm = new NamedValue();
                                recordRealm.setKey(key.replace("\ufeff", ""));
                                if (data.get(key) instanceof String ||
                                        data.get(key) instanceof Boolean ||
                                        data.get(key) instanceof Double ||
                                        data.get(key) instanceof Integer) {
                                    recordRealm.setValue(String.valueOf(data.get(key)));
                                } else {
                                    Gson valueGson = new Gson();
                                    recordRealm.setValue(valueGson.toJson(data.get(key)));
                                }
                                keyValueListRealm.add(recordRealm);
                            }
                        } catch (ClassCastException e) {
                        }
                        instalmentConfigRealm.setOptions(keyValueListRealm);
                    }
                    configRealmObject.setInstalmentConfig(instalmentConfigRealm);
                }

                configRealmObject.setDiscountEnabled(appConfigInitialData.getDiscountEnabled() != null ? appConfigInitialData.getDiscountEnabled() : false);
                if (appConfigInitialData.getAnnouncement() != null) {
                    configRealmObject.setAnnouncement(appConfigInitialData.getAnnouncement());
                }
                if (appConfigInitialData.getCartWidget() != null) {
                    CartWidgetDto cartWidgetDto = appConfigInitialData.getCartWidget();
                    ContainerRecord cartWidgetRealm;
                    if (cartWidgetDto == null) {
                        cartWidgetRealm = null;
                    } else {
                        cartWidgetRealm = new ContainerRecord();
                        cartWidgetRealm.setTitle(cartWidgetDto.getTitle());

                        CartWidgetConfigDto cartWidgetConfigDto = cartWidgetDto.getConfig();
                        FlagRecord cartWidgetConfigRealm;
                        if (cartWidgetConfigDto == null) {
                            cartWidgetConfigRealm = null;
                        } else {
                            cartWidgetConfigRealm = new FlagRecord();
                            cartWidgetConfigRealm.setEnabled(cartWidgetConfigDto.getEnabled() != null ? cartWidgetConfigDto.getEnabled() : false);
                        }
                        cartWidgetRealm.setConfig(cartWidgetConfigRealm);

                        List<CartWidgetSectionDto> cartWidgetSectionsDto = cartWidgetDto.getSections();
                        RealmList<FlagTextRecord> cartWidgetSectionsRealm;
                        // A missing or empty section list is stored as null. Null entries in a
                        // non-empty list are skipped. Each section's id goes to setSubtitle, type
                        // to setUrl and title to setTitle.
                        if (cartWidgetSectionsDto == null || cartWidgetSectionsDto.isEmpty()) {
                            cartWidgetSectionsRealm = null;
                        } else {
                            cartWidgetSectionsRealm = new RealmList<>();
                            for (CartWidgetSectionDto cartWidgetSectionDto : cartWidgetSectionsDto) {
                                if (cartWidgetSectionDto != null) {
                                    FlagTextRecord cartWidgetSectionRealm = new FlagTextRecord();
                                    cartWidgetSectionRealm.setSubtitle(cartWidgetSectionDto.getId());
                                    cartWidgetSectionRealm.setUrl(cartWidgetSectionDto.getType());
                                    cartWidgetSectionRealm.setTitle(cartWidgetSectionDto.getTitle());

                                    cartWidgetSectionsRealm.add(cartWidgetSectionRealm);
                                }
                            }
                        }
                        cartWidgetRealm.setSections(cartWidgetSectionsRealm);
                    }
                    configRealmObject.setCartWidget(cartWidgetRealm);
                }
                if (appConfigInitialData.getLoyaltyConfig() != null) {
                    configRealmObject.setLoyaltyConfig(DtoMapper.toLoyaltyConfig(appConfigInitialData.getLoyaltyConfig()));
                }
                if (appConfigInitialData.getAccountSettings() != null) {
                    configRealmObject.setAccountSettings(appConfigInitialData.getAccountSettings());
                }
                // The supported countries are copied as they are into a raw RealmList.
                if (appConfigInitialData.getSupportedCountries() != null) {
                    RealmList staffAccountsRealm = new RealmList<>();
                    staffAccountsRealm.addAll(appConfigInitialData.getSupportedCountries());
                    configRealmObject.setSupportedCountries(staffAccountsRealm);
                }
                if (appConfigInitialData.getLoyaltyConfig() != null) {
                    configRealmObject.setLoyaltyConfig(DtoMapper.toLoyaltyConfig(appConfigInitialData.getLoyaltyConfig()));
                }
                if (appConfigInitialData.getCheckoutType() != null) {
                    configRealmObject.setCheckoutType(appConfigInitialData.getCheckoutType());
                }
                configRealmObject.setAnalyticsConsentEnabled(appConfigInitialData.getAnalyticsConsentEnabled() != null ? appConfigInitialData.getAnalyticsConsentEnabled() : false);

                // Theme and shop settings are converted with the app id before the transaction, so
                // the id is read from the DTO in both conversions.
                ProductData shopSettingsRealm = DtoMapper.toThemeConfig(initialDataConfig.getThemeConfig(), initialDataConfig.getApplicationConfig().getAppId());
                OptionSet shopConfigRealm = DtoMapper.toShopConfig(initialDataConfig.getShopConfig(), initialDataConfig.getApplicationConfig().getAppId());
                try {
                    // Any transaction still open on this thread is committed before
                    // beginTransaction. copyToRealmOrUpdate replaces a stored record that has the
                    // same primary key. A failure is only printed, and the saves that follow still
                    // run.
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(configRealmObject);
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Theme, shop, integration and log settings are saved after the config. The cached
                // checkout and stores are set to null, so no value cached before this config
                // stays.
                UserSession.saveProductData(shopSettingsRealm, realm);
                UserSession.saveOptionSet(shopConfigRealm, realm);
                UserSession.saveCollections(DtoMapper.toIntegrationConfigs(initialDataConfig.getIntegrations()));

                BelritoApplication.instance.cachedCheckout = null;

                UserSession.saveLogSettings(DtoMapper.toLogSettings(initialDataConfig.getLogSettings()));

                BelritoApplication.instance.cachedStores = null;

                // Every underscore is removed, so "ab_cd_1" becomes "abcd1"; an id without
                // underscores is kept as it is.
                String shopId = shopConfigRealm.shopId;
                if (shopId.contains("_")) {
                    BelritoApplication.instance.shopId = shopId.replace("_", "");
                } else {
                    BelritoApplication.instance.shopId = shopId;
                }

                // Notify changes
                EventBus.getDefault().post(new ConfigUpdatedEvent());

                // loadLogo reads the config record written above.
                loadLogo();

                // With no stored storefront token, the guest device sync runs with the session
                // token. With a token, the session is checked only when a user record with a Ma()
                // date exists. A date at least 30 minutes (1,800,000 ms) ahead of now sends the
                // token to queryWithValue; an earlier date logs the customer out at once.
                String shopifyToken = prefs.getString("shopifyToken", "");
                if (shopifyToken.equals("")) {
                    AppUtils.runOnMainThread(BelritoApplication.instance.getSessionToken(), GuestDeviceSyncCallback.INSTANCE);
                } else {
                    if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null && UserSession.findUserInfo(Realm.getDefaultInstance()).Ma() != null) {
                        if (UserSession.findUserInfo(Realm.getDefaultInstance()).Ma().getTime() >= (System.currentTimeMillis() + (60 * 30 * 1000))) {

                            ShopifyRequests.queryWithValue(shopifyToken, new AuthCallback() {
                                @Override
                                public void onResult(boolean success, @Nullable @org.jetbrains.annotations.Nullable Object... result) {
                                    // On a confirmed token it loads the customer through
                                    // CustomerQuery, marks the customer logged in and runs the
                                    // logged-in device sync. A rejected token logs out and runs
                                    // the logged-out sync. Both syncs use the backend access
                                    // token.
                                    if (success) {
                                        ApiModels.RequestContext paramCustomer = ApiModels.query(AppUtils.getContextDirectives(), CustomerQuery.INSTANCE);
                                        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(paramCustomer);
                                        UpdateCustomerInfoHandler singleObserver = new UpdateCustomerInfoHandler(paramCustomer);
                                        ((RealGraphCall) singleObservable).enqueue(singleObserver);

                                        BelritoApplication.instance.setCustomerLoggedIn(Boolean.TRUE);

                                        AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, LoggedInDeviceSyncCallback.INSTANCE);
                                    } else {
                                        AppUtils.logoutCustomer();
                                        AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, LoggedOutDeviceSyncCallback.INSTANCE);
                                    }
                                }
                            });
                        } else {
                            AppUtils.logoutCustomer();
                        }
                    }
                }

                // The Facebook SDK is set up only when it is enabled, not yet initialized and has
                // an app id configured. Only that case goes through initThirdPartySdks and its
                // deferred app-link handler; every other case calls persistMenus directly.
                if (AppSetting.isFacebookEnabled() && !FacebookSdk.isInitialized()) {
                    String fbAppId = AppSetting.getFacebookAppId();
                    if (!TextUtils.isEmpty(fbAppId)) {
                        FacebookSdk.setApplicationId(AppSetting.getFacebookAppId());
                        FacebookSdk.sdkInitialize(BelritoApplication.getAppContext());
                        AppEventsLogger.activateApp(BelritoApplication.instance);
                        initThirdPartySdks(initialDataConfig, themeConfig, configRealmObject);
                    } else {
                        persistMenus(initialDataConfig, themeConfig, configRealmObject);
                    }
                } else {
                    persistMenus(initialDataConfig, themeConfig, configRealmObject);
                }
                // Runs once menu handling has started, not when it has finished, because the paths
                // above can continue later on other callbacks.
                applyCoupons(configRealmObject.getDiscountCodes());
            }
        }
    }

    /** The start-up's step after the deferred app link: persistMenus under its other name. */
    public final void applyInitialConfig(@NotNull InitialDataConfigDto initialDataConfig, ThemeConfigDTO themeConfig, ConfigRecord configRealmObject) {
        persistMenus(initialDataConfig, themeConfig, configRealmObject);
    }

    /**
     * Puts the record's menus on the application singleton. It then keeps the response's menus
     * that have a known type, dropping MORE_TAB under LEFT_MENU, and sends them to translation.
     * With multi-language on, the language list comes from Shopify locales or from the Weglot
     * languages URL and goes to ShowcaseSaveCallback; otherwise translateMenus runs directly. When
     * the response has no menu list, nothing goes on from here.
     */
    public final void persistMenus(@NotNull InitialDataConfigDto initialDataConfig, ThemeConfigDTO themeConfig, ConfigRecord configRealmObject) {
        RealmList menuRealmList = configRealmObject.getMenus();
        BelritoApplication.instance.menus = menuRealmList;
        // Any non-null menu list passes this check, an empty one included. An empty list produces
        // an empty menusRealm that still goes through the translation step.
        if (initialDataConfig.getMenus() != null && (initialDataConfig.getMenus() != null || initialDataConfig.getMenus().size() != 0)) {
            List<MenuDtoV2> menusDto = initialDataConfig.getMenus();
            ArrayList<MenuItem> menusRealm = new ArrayList<>();

            for (MenuDtoV2 menuDTO : menusDto) {
                // check if the menu type is known.
                boolean isAllowedMenu = menuDTO.getType() != null &&
                        (menuDTO.getType().getValue().equals("SEARCH") ||
                                menuDTO.getType().getValue().equals("NOTIFICATION") ||
                                menuDTO.getType().getValue().equals("ALL_PRODUCT") ||
                                menuDTO.getType().getValue().equals("URL") ||
                                menuDTO.getType().getValue().equals("BLOG") ||
                                menuDTO.getType().getValue().equals("PAGE") ||
                                menuDTO.getType().getValue().equals("ABOUT") ||
                                menuDTO.getType().getValue().equals("GROUP") ||
                                menuDTO.getType().getValue().equals("RECENTLY_VIEWED") ||
                                menuDTO.getType().getValue().equals("PRODUCT") ||
                                menuDTO.getType().getValue().equals("SHOWCASE") ||
                                menuDTO.getType().getValue().equals("MORE_TAB") ||
                                menuDTO.getType().getValue().equals("CATEGORY") ||
                                menuDTO.getType().getValue().equals("FAVORITES") ||
                                menuDTO.getType().getValue().equals("LOYALTY") ||
                                menuDTO.getType().getValue().equals("MY_ORDER") ||
                                menuDTO.getType().getValue().equals("SHOPNEY_MESSAGE") ||
                                menuDTO.getType().getValue().equals("ALL_COLLECTION") ||
                                menuDTO.getType().getValue().equals("BASKET") ||
                                menuDTO.getType().getValue().equals("MY_ACCOUNT"));

                if (isAllowedMenu) {
                    // A LEFT_MENU position drops MORE_TAB entries. A missing position keeps every
                    // allowed type.
                    if (themeConfig.getMenuPosition() != null && "LEFT_MENU".equals(themeConfig.getMenuPosition().getValue())) {
                        // the left menu has no more tab
                        if (!"MORE_TAB".equals(menuDTO.getType().getValue())) {
                            menusRealm.add(DtoMapper.toMenu(menuDTO));
                        }
                    } else {
                        menusRealm.add(DtoMapper.toMenu(menuDTO));
                    }
                }
            }

            if (AppSetting.isMultiLanguageEnabled()) {
                ShowcaseSaveCallback showCaseSaveCallback = new ShowcaseSaveCallback(this, menusRealm, initialDataConfig);
                if (AppSetting.isShopifyLocaleEnabled()) {
                    RealmList<StoreLocale> langList = UserSession.findOptionSet(Realm.getDefaultInstance()).locales;
                    ArrayList<String> langIds = new ArrayList<>();
                    String defaultId = "";
                    // langIds collects p2() of every locale whose h0() is true. defaultId takes
                    // p2() of the last such locale whose Pa() is also true, and stays "" when
                    // there is none. The list reaches ShowcaseSaveCallback as the single element
                    // of the result array.
                    for (StoreLocale l : langList) {
                        if (l.h0()) {
                            if (l.Pa()) {
                                defaultId = l.p2();
                            }
                            langIds.add(l.p2());
                        }
                    }
                    UserSession.setDefaultLanguage(defaultId);
                    showCaseSaveCallback.onResult(true, new Object[]{langIds});
                } else {
                    // With no languages URL, the callback gets false and no list. Otherwise a
                    // Volley GET (method 0) fetches the languages, and LanguagesResponseHandler or
                    // RequestErrorHandler passes the outcome to it.
                    if (TextUtils.isEmpty(WeglotHelper.getLanguagesUrl())) {
                        showCaseSaveCallback.onResult(false, new Object[0]);
                    } else {
                        String url = WeglotHelper.getLanguagesUrl();
                        LanguagesResponseHandler callback = new LanguagesResponseHandler(showCaseSaveCallback);
                        JsonObjectRequest request = new JsonObjectRequest(0, url, null, new ResponseWrapper(callback), new RequestErrorHandler(url, callback));
                        WeglotHelper.getRequestQueue().add(request);
                    }
                }
            } else {
                // Without multi-language the flag is stored as FALSE and the menus go to
                // translateMenus directly.
                UserSession.setMultiLanguageEnabled(Boolean.FALSE);
                translateMenus(menusRealm, initialDataConfig);
            }
        }
    }

    /**
     * Hears how the menus' translation ended and posts the initial-data step with the config on
     * the main thread.
     */
    public static final class DetailLoaderListener implements ResultCallback {
        public final AppSession appSession;
        public final InitialDataConfigDto initialDataConfig;

        public DetailLoaderListener(AppSession appSession, InitialDataConfigDto initialDataConfig) {
            this.appSession = appSession;
            this.initialDataConfig = initialDataConfig;
        }

        /**
         * Any menus passed in objects are dropped here. Only the success flag and the stored
         * config reach InitialDataRunnable (case 2) on the main looper.
         */
        @Override
        public void onResult(boolean b, @Nullable Object... objects) {
            new Handler(Looper.getMainLooper()).post(new InitialDataRunnable(this, b, initialDataConfig, 2));
        }
    }

    /**
     * Translates menu titles when Weglot handling is on. An empty list reports success at once
     * with that list. Otherwise it builds JSON tokens and sends them to Langshop or Weglot, with
     * ItemSetCallback or ListParseCallback feeding MenuTranslationJob. With neither provider
     * enabled, the job completes with false. In every path the DetailLoaderListener built here is
     * handed to the next step.
     */
    public final void translateMenus(List<MenuItem> menusRealm, InitialDataConfigDto initialDataConfig) {
        Realm.getDefaultInstance();
        final ResultCallback callback = new DetailLoaderListener(this, initialDataConfig);
        try {
            if (WeglotHelper.isWeglotEnabled()) {
                if (menusRealm.isEmpty()) {
                    callback.onResult(true, menusRealm);
                } else {
                    MenuTranslationJob job = new MenuTranslationJob(callback, menusRealm);
                    if (AppSetting.isLangshopEnabled()) {
                        ArrayList<JsonKeyEntry> jsonTokens = WeglotHelper.buildMenuItems(menusRealm);
                        WeglotHelper.sendTranslateRequest("https://api.langshop.app/translate", jsonTokens, new ItemSetCallback(jsonTokens, menusRealm, job));
                    } else if (AppSetting.isWeglotEnabled()) {
                        ArrayList<JsonKeyEntry> jsonTokens = WeglotHelper.buildMenuItems(menusRealm);
                        WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), jsonTokens, new ListParseCallback(jsonTokens, menusRealm, job));
                    } else {
                        job.complete(false);
                    }
                }
            } else {
                // new Handler() binds to the calling thread's Looper. On a thread without one, the
                // constructor throws, and the catch turns that into onResult(false).
                new Handler().post(new MenuTranslationSkipRunnable(menusRealm, callback));
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }

    }

    /**
     * Adds each stored discount code to the application with false as the second argument. A null
     * or empty list does nothing.
     */
    public final void applyCoupons(@Nullable RealmList<PairRecord> discountCodeRealmList) {
        if (discountCodeRealmList == null || discountCodeRealmList.isEmpty()) {
            return;
        }
        for (PairRecord discountCodeRealm : discountCodeRealmList) {
            BelritoApplication.instance.addDiscountCode(discountCodeRealm.getCode(), false);
        }
    }

    /**
     * Loads the logo URL from the stored config as a bitmap through Glide into BitmapLoadCallback.
     * Nothing happens when there is no config or no URL. A Glide failure, such as one for a
     * destroyed activity context, is only logged.
     */
    public final void loadLogo() {
        if (UserSession.findConfig(Realm.getDefaultInstance()) != null && UserSession.findConfig(Realm.getDefaultInstance()).getLogoUrl() != null) {
            Context context = AppSession.appContext;
            String logoUrl = UserSession.findConfig(Realm.getDefaultInstance()).getLogoUrl();
            try {
                Glide.with(context).asBitmap().load(logoUrl).into(new BitmapLoadCallback(context, null));
            } catch (Exception e) {
                Log.i("exception", e.toString());

            }
        }
    }

    /**
     * A null sort becomes RELEVANCE, ascending. The query result goes to ProductsFetchCallback
     * together with the activity, callback, older products and the sort that was used.
     */
    public static void searchProducts(Activity activity, @Nullable String query, SortOption sortOption, ItemsCallback callback, @Nullable RealmList<ProductItem> olderProducts) {
        if (sortOption == null) {
            sortOption = new SortOption();
            sortOption.descending = false;
            sortOption.sortValue = ApiModels.ProductSortKey.RELEVANCE;
        }
        final SortOption finalSortOption = sortOption;
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new SortedSearchQuery(finalSortOption, query));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        ProductsFetchCallback singleObserver = new ProductsFetchCallback(params, activity, callback, olderProducts, finalSortOption);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * pagingInfo and its sort must be non-null. Its id, count, selected flag and sort key become
     * the CollectionProductsQuery arguments together with collectionId, and the rest goes to
     * PostToMainHandler.
     */
    public static void loadProductVariants(AtomicBoolean hasNext, List<ProductItem> showcaseList, HashMap<ShowcaseItem, RealmList<ShowcaseTarget>> selectableItems, BooleanListener booleanListener, SerializablePayload pagingInfo, RealmList<ProductItem> olderProducts, String collectionId) {
        String rawId = pagingInfo.id;
        int count = pagingInfo.count;
        SelectableItem filter = pagingInfo.sort;
        boolean isAvailable = filter.selected;
        ApiModels.OrderSortKey sort = filter.item;
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new CollectionProductsQuery(rawId, count, collectionId, isAvailable, sort));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        PostToMainHandler singleObserver = new PostToMainHandler(params, hasNext, booleanListener, olderProducts, pagingInfo, showcaseList, selectableItems);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Requests the config list. Failure posts ConfigListErrorRunnable with the error and a request
     * id, and success posts VersionCheckTask (case 1) with the list, both on the main looper.
     * Exceptions while building the request are swallowed, and then the callback is never called.
     */
    public static void fetchConfigList(ResultCallback callback) {
        try {
            ApplicationConfigEndpointsApi apiInstance = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
            apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            String reqId = UUID.randomUUID().toString();
            apiInstance.getConfigListAsync(new ApiCallback() {

                @Override
                public void onFailure(ApiException e, int i, Map map) {
                    new Handler(Looper.getMainLooper()).post(new ConfigListErrorRunnable(e, reqId, callback));
                }

                @Override
                public void onSuccess(Object result, int i, Map map) {
                    List strings = (List) result;
                    new Handler(Looper.getMainLooper()).post(new VersionCheckTask(callback, strings, 1));
                }

                @Override
                public void onUploadProgress(long l, long l1, boolean b) {

                }

                @Override
                public void onDownloadProgress(long l, long l1, boolean b) {

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Turns each FilterItem into one ProductFilter according to its key, then runs
     * FilteredProductsQuery. Availability and price keys must match exactly; option, p.m, v.m,
     * vendor, tag and product_type keys match by prefix. An item with a null or unknown key still
     * adds an empty ProductFilter.
     */
    public static void searchWithFilters(Activity activity, @Nullable String searchTerm, @Nullable String collectionId, ItemsCallback callback, SortOption sortOption, @Nullable RealmList<ProductItem> olderProducts, ArrayList<FilterItem> filtersItems) {
        ArrayList<ApiModels.ProductFilter> filters = new ArrayList<>();
        if (filtersItems != null) {
            for (FilterItem item : filtersItems) {
                ApiModels.ProductFilter opt = new ApiModels.ProductFilter();
                if (item.filterKey != null && item.filterKey.equals("filter.v.availability")) {
                    // Boolean.valueOf gives true only for "true", in any letter case; every other
                    // value filters on false.
                    opt.available = InputValue.of(Boolean.valueOf(item.value));
                }
                if (item.filterKey != null && item.filterKey.equals("filter.v.price")) {
                    ApiModels.PriceRangeFilter dto = new ApiModels.PriceRangeFilter();
                    // The price value must be "min:max": "10:49.5" gives 10.0 and 49.5. A value
                    // without a colon makes priceSplit[1] throw ArrayIndexOutOfBoundsException,
                    // and a non-numeric part throws NumberFormatException.
                    String[] priceSplit = item.value.split(":");
                    dto.min = InputValue.of(Double.parseDouble(priceSplit[0]));
                    dto.max = InputValue.of(Double.parseDouble(priceSplit[1]));
                    opt.price = InputValue.of(dto);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.v.option")) {
                    ApiModels.VariantOptionFilter selectedOpt = new ApiModels.VariantOptionFilter(item.metafieldKey, item.value);
                    opt.variantOption = InputValue.of(selectedOpt);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.m")) {
                    ApiModels.MetafieldFilter metafieldFilter = new ApiModels.MetafieldFilter(item.metafieldNamespace, item.metafieldKey, item.value);
                    opt.productMetafield = InputValue.of(metafieldFilter);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.v.m")) {
                    ApiModels.MetafieldFilter metafieldFilter = new ApiModels.MetafieldFilter(item.metafieldNamespace, item.metafieldKey, item.value);
                    opt.variantMetafield = InputValue.of(metafieldFilter);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.vendor")) {
                    opt.productVendor = InputValue.of(item.value);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.tag")) {
                    opt.tag = InputValue.of(item.value);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.product_type")) {
                    opt.productType = InputValue.of(item.value);
                }
                filters.add(opt);
            }
        }

        // A null sort becomes COLLECTION_DEFAULT, ascending, and is marked as the default.
        if (sortOption == null) {
            sortOption = new SortOption();
            sortOption.sortValue = ApiModels.OrderSortKey.COLLECTION_DEFAULT;
            sortOption.descending = false;
            sortOption.setDefault(true);
        }
        final SortOption finalSortOption = sortOption;
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new FilteredProductsQuery(collectionId, filters, searchTerm, finalSortOption));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        ProductsByCategoryHandler singleObserver = new ProductsByCategoryHandler(params, callback, activity, olderProducts, collectionId, finalSortOption, filtersItems);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Queries one product by its handle. ShopifyResultMainThreadPoster receives the result with
     * the callback.
     */
    public static void loadProductsByHandle(String handle, BooleanCallback callback) {
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new ProductByHandleQuery(handle));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        ShopifyResultMainThreadPoster singleObserver = new ShopifyResultMainThreadPoster(params, callback);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Queries one product by its EntityId. ResultMainThreadPoster receives the result with the
     * callback.
     */
    public static void loadProductByItem(EntityId productObject, BooleanCallback callback) {
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new ProductByIdQuery(productObject));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        ResultMainThreadPoster singleObserver = new ResultMainThreadPoster(params, callback);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Loads products by id: the given list when it is non-empty, else every id in the
     * application's productIds. More than 50 ids are split into nearly equal batches, each sent as
     * its own query. With no ids at all, onProductsLoaded runs and the callback gets true at once,
     * without a request.
     */
    public static void loadProductsBatch(BooleanCallback callback, ArrayList<EntityId> showcaseProdList) {
        ArrayList<EntityId> prodList = new ArrayList<>();
        if (showcaseProdList != null && showcaseProdList.size() > 0) {
            prodList = showcaseProdList;
        } else {
            if (BelritoApplication.instance.productIds != null && BelritoApplication.instance.productIds.size() > 0) {
                for (String prodId : BelritoApplication.instance.productIds) {
                    prodList.add(new EntityId(prodId));
                }
            }
        }
        if (prodList.size() > 0) {
            // Exactly 50 ids still go in one query to MainThreadPoster.
            if (prodList.size() > 50) {
                // The batch count is rounded up: 120 ids give 120/50 = 2 with remainder 20, so 3
                // batches.
                int noOfBatches = prodList.size() / 50;

                if (prodList.size() % 50 > 0) {
                    noOfBatches++;
                }

                // rounded up so that the last batch also covers the remainder
                int prodListBatchSize = (prodList.size() + noOfBatches - 1) / noOfBatches;
                AtomicInteger completedCheck = new AtomicInteger();

                for (int i = 0; i < noOfBatches; i++) {
                    // With 120 ids in 3 batches the size is (120+2)/3 = 40, giving ranges 0–40,
                    // 40–80 and 80–120. With 101 ids the size is (101+2)/3 = 34, giving 34, 34 and
                    // 33, since Math.min caps the last range at the list end.
                    List<EntityId> batch = prodList.subList(i * prodListBatchSize, Math.min((i + 1) * prodListBatchSize, prodList.size()));
                    ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new ShopifyResponseHandler(batch));
                    GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
                    // Every batch's CounterHandler shares the same AtomicInteger and is given the
                    // total batch count along with the callback.
                    CounterHandler singleObserver = new CounterHandler(params, completedCheck, noOfBatches, callback);
                    ((RealGraphCall) singleObservable).enqueue(singleObserver);
                }
            } else {
                ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new ShopifyResponseHandler(prodList));
                GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
                MainThreadPoster singleObserver = new MainThreadPoster(params, callback);
                ((RealGraphCall) singleObservable).enqueue(singleObserver);
            }
        } else {
            BelritoApplication.instance.onProductsLoaded();
            callback.onResult(true);
        }
    }

    /**
     * Builds filters as searchWithFilters does, then adds the tags to the search term. A term
     * "shoe" with tags red and sale becomes "title:shoe AND tag:red AND tag:sale". A non-empty
     * term runs a product-only search; otherwise a non-empty searchId goes to searchWithFilters.
     * When both are empty, no request is made and the callback is never called.
     */
    public static void searchByQuery(Activity activity, String searchTerm, @Nullable String searchId, @Nullable List<String> tags, @Nullable String collectionId, SortOption sortOption, ItemsCallback callback, @Nullable RealmList<ProductItem> olderProducts, @Nullable ArrayList<FilterItem> filtersItems) {
        // Declare and populate product filters
        ArrayList<ApiModels.ProductFilter> filters = new ArrayList<>();
        if (filtersItems != null) {
            for (FilterItem item : filtersItems) {
                ApiModels.ProductFilter opt = new ApiModels.ProductFilter();
                if (item.filterKey != null && item.filterKey.equals("filter.v.availability")) {
                    opt.available = InputValue.of(Boolean.valueOf(item.value));
                }
                if (item.filterKey != null && item.filterKey.equals("filter.v.price")) {
                    ApiModels.PriceRangeFilter dto = new ApiModels.PriceRangeFilter();
                    String[] priceSplit = item.value.split(":");
                    dto.min = InputValue.of(Double.parseDouble(priceSplit[0]));
                    dto.max = InputValue.of(Double.parseDouble(priceSplit[1]));
                    opt.price = InputValue.of(dto);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.v.option")) {
                    ApiModels.VariantOptionFilter selectedOpt = new ApiModels.VariantOptionFilter(item.metafieldKey, item.value);
                    opt.variantOption = InputValue.of(selectedOpt);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.m")) {
                    ApiModels.MetafieldFilter metafieldFilter = new ApiModels.MetafieldFilter(item.metafieldNamespace, item.metafieldKey, item.value);
                    opt.productMetafield = InputValue.of(metafieldFilter);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.v.m")) {
                    ApiModels.MetafieldFilter metafieldFilter = new ApiModels.MetafieldFilter(item.metafieldNamespace, item.metafieldKey, item.value);
                    opt.variantMetafield = InputValue.of(metafieldFilter);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.vendor")) {
                    opt.productVendor = InputValue.of(item.value);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.tag")) {
                    opt.tag = InputValue.of(item.value);
                }
                if (item.filterKey != null && item.filterKey.startsWith("filter.p.product_type")) {
                    opt.productType = InputValue.of(item.value);
                }
                filters.add(opt);
            }
        }
        // With no term, each tag appends "tag:<tag> AND ", and substring then removes the last
        // five characters, the trailing " AND ". For tags red and sale the term ends "...tag:red
        // AND tag:sale".
        if (TextUtils.isEmpty(searchTerm) && tags != null && tags.size() > 0) {
            for (String tag : tags) {
                searchTerm += "tag:" + tag + " AND ";
            }
            searchTerm = searchTerm.substring(0, searchTerm.length() - 5);
        } else if (!TextUtils.isEmpty(searchTerm) && tags != null && tags.size() > 0) {
            String tagsAppend = "";
            for (String tag : tags) {
                tagsAppend += " AND tag:" + tag;
            }
            searchTerm = "title:" + searchTerm + tagsAppend;
        }

        if (!TextUtils.isEmpty(searchTerm)) {
            if (sortOption == null) {
                sortOption = new SortOption();
                sortOption.sortValue = ApiModels.SearchSortKey.RELEVANCE;
                sortOption.descending = false;
                // The default built here is always RELEVANCE, ascending, so the first branch
                // applies and the label is sortArry[0]. The search_sort_list array needs at least
                // that one entry.
                String[] sortArry = BelritoApplication.instance.getResources().getStringArray(R.array.search_sort_list);
                if (sortOption.sortValue.toString().equals(ApiModels.SearchSortKey.RELEVANCE.toString()) && !sortOption.descending) {
                    sortOption.label = sortArry[0];
                } else if (sortOption.sortValue.toString().equals(ApiModels.SearchSortKey.PRICE.toString()) && !sortOption.descending) {
                    sortOption.label = sortArry[1];
                } else if (sortOption.sortValue.toString().equals(ApiModels.SearchSortKey.PRICE.toString()) && sortOption.descending) {
                    sortOption.label = sortArry[2];
                }
            }
            final SortOption finalSortOption = sortOption;
            ArrayList<ApiModels.SearchType> searchDtos = new ArrayList<>();
            searchDtos.add(ApiModels.SearchType.PRODUCT);
            ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new ProductSearchQuery(searchTerm, finalSortOption, collectionId, searchDtos, filters));
            GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
            SearchProductsHandler singleObserver = new SearchProductsHandler(params, activity, callback, olderProducts, searchTerm, searchId, tags, finalSortOption);
            ((RealGraphCall) singleObservable).enqueue(singleObserver);
        } else if (!TextUtils.isEmpty(searchId)) {
            // collectionId is passed in searchWithFilters' searchTerm slot and searchId in its
            // collectionId slot, with no older products and no filters.
            searchWithFilters(activity, collectionId, searchId, callback, sortOption, null, null);
        }
    }

    /**
     * Asks the backend for the rate of 1 unit of the shop currency in the selected currency. On
     * success the rate is stored as a float preference and the listener gets true. On failure the
     * error is logged and the listener gets false. Exceptions while building the request, such as
     * missing shop info, are swallowed, and the listener is not called.
     */
    public static void fetchCurrencyRate(BooleanListener booleanListener) {
        try {
            CurrencyRateDto dto = new CurrencyRateDto();
            dto.setAmount(1d);
            // Upper-cased with an English locale so the result does not depend on the device
            // locale. Under Turkish rules, "try" would become "TRY" with a dotted capital I.
            dto.setBaseCurrency(BelritoApplication.instance.getShopInfo().currencyCode.toUpperCase(new Locale("en")));
            dto.setTargetCurrency(AppSetting.getSelectedCurrencyCode().toUpperCase(new Locale("en")));

            LocationEndpointsApi apiInstance = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
            String reqId = UUID.randomUUID().toString();
            apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
            apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            apiInstance.getCurrencyRateAsync(dto, new ApiCallback<CurrencyRateResponseDto>() {
                @Override
                public void onFailure(ApiException exp, int statusCode, Map<String, List<String>> map) {
                    ErrorLogger.log(dto, exp, "Backend", "/api/location/currency/rate", reqId);
                    booleanListener.onComplete(false);
                }

                @Override
                public void onSuccess(CurrencyRateResponseDto responseDto, int statusCode, Map<String, List<String>> map) {
                    Double rate = responseDto.getRate();
                    // Stored as a float, so the rate keeps only about seven significant digits.
                    // commit() writes it before the listener is told.
                    BelritoApplication.instance.sharedPreferences.edit().putFloat("shopneyMCCurrencyRate", rate.floatValue()).commit();
                    booleanListener.onComplete(true);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long totalSize, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long totalSize, boolean done) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the backend to enable Zakeke for the given product id. The listener gets true on
     * success, or false after the failure is logged. Exceptions while building the request are
     * swallowed without a listener call.
     */
    public static void enableZakekeById(String zakekeProductId, BooleanListener booleanListener) {
        try {
            IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);

            ProductToEnableByIdDto dto = new ProductToEnableByIdDto();

            String reqId = UUID.randomUUID().toString();
            apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);

            dto.setProductId(zakekeProductId);
            apiInstance.enableZakekeByIdAsync(dto, new ApiCallback<Void>() {

                @Override
                public void onFailure(ApiException exp, int statusCode, Map<String, List<String>> map) {
                    ErrorLogger.log(dto, exp, "Backend", "/api/integration/mobileZakekeEnableById", reqId);
                    booleanListener.onComplete(false);
                }

                @Override
                public void onSuccess(Void result, int statusCode, Map<String, List<String>> map) {
                    booleanListener.onComplete(true);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long totalSize, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long totalSize, boolean done) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when a stored user record exists with a non-empty H9(). It sends Q0() to setEmail
     * and H9() to setCustomerId. When that condition fails, it returns without calling the
     * callback.
     */
    public static void fetchLoyaltyLionCredentials(ResultCallback callback) {
        try {
            if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(UserSession.findUserInfo(Realm.getDefaultInstance()).H9())) {
                LoyaltyIntegrationEndpointsApi apiInstance = new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                LoyaltyLionInitRequestDTO initRequest = new LoyaltyLionInitRequestDTO();
                initRequest.setEmail(UserSession.findUserInfo(Realm.getDefaultInstance()).Q0());
                initRequest.setCustomerId(UserSession.findUserInfo(Realm.getDefaultInstance()).H9());
                String reqId = UUID.randomUUID().toString();
                apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
                apiInstance.initLoyaltyLionAsync(initRequest, new ApiCallback<LoyaltyLionCredentialDTO>() {

                    @Override
                    public void onFailure(ApiException exp, int statusCode, Map<String, List<String>> map) {
                        ErrorLogger.log(initRequest, exp, "Backend", "/api/integration/loyalty/loyaltylion/init", reqId);
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(LoyaltyLionCredentialDTO result, int statusCode, Map<String, List<String>> map) {
                        // A response without a token counts as a failure even though the HTTP call
                        // succeeded. Token and secret are stored on the application singleton
                        // before the callback gets true.
                        if (result != null && !TextUtils.isEmpty(result.getToken())) {
                            BelritoApplication.instance.loyaltyToken = result.getToken();
                            BelritoApplication.instance.loyaltySecret = result.getSecret();
                            callback.onResult(true);
                        } else {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long totalSize, boolean done) {

                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long totalSize, boolean done) {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same rule as the LoyaltyLion call, but sends only H9() as the customer id. A
     * successful result passes the token to the callback as an extra value.
     */
    public static void initSmileLoyalty(ResultCallback callback) {
        try {
            if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null) {
                if (!TextUtils.isEmpty(UserSession.findUserInfo(Realm.getDefaultInstance()).H9())) {
                    LoyaltyIntegrationEndpointsApi apiInstance = new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                    apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);

                    SmileInitDTO initRequest = new SmileInitDTO();
                    initRequest.setCustomerId(UserSession.findUserInfo(Realm.getDefaultInstance()).H9());

                    String reqId = UUID.randomUUID().toString();
                    apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);

                    apiInstance.initSmileAsync(initRequest, new ApiCallback<SmileCredentialDTO>() {

                        @Override
                        public void onFailure(ApiException exp, int statusCode, Map<String, List<String>> map) {
                            ErrorLogger.log(initRequest, exp, "Backend", "/api/integration/loyalty/smile/init", reqId);
                            callback.onResult(false);
                        }

                        @Override
                        public void onSuccess(SmileCredentialDTO result, int statusCode, Map<String, List<String>> map) {
                            if (result != null && !TextUtils.isEmpty(result.getToken())) {
                                BelritoApplication.instance.loyaltyToken = result.getToken();
                                // Only the token is kept from this response, overwriting any
                                // loyalty token set earlier by another provider.
                                callback.onResult(true, result.getToken());
                            } else {
                                callback.onResult(false);
                            }
                        }

                        @Override
                        public void onUploadProgress(long bytesWritten, long totalSize, boolean done) {

                        }

                        @Override
                        public void onDownloadProgress(long bytesRead, long totalSize, boolean done) {

                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Enables Facebook SDK auto-init and fetches deferred app-link data for the configured app id.
     * AppLinkCompletionHandler gets this session with the config, theme and record, so start-up
     * can continue from its answer.
     */
    public final void initThirdPartySdks(@NotNull InitialDataConfigDto initialDataConfig, ThemeConfigDTO themeConfig, ConfigRecord configRealmObject) {
        FacebookSdk.setAutoInitEnabled(true);

        BelritoApplication application = BelritoApplication.instance;
        String applicationId = AppSetting.getFacebookAppId();
        AppLinkCompletionHandler completionHandler = new AppLinkCompletionHandler(this, initialDataConfig, themeConfig, configRealmObject);
        // A null id falls back to the app id in the manifest metadata; a missing id fails there.
        AppLinkData.fetchDeferredAppLinkData(application, applicationId, completionHandler);
    }

    /**
     * Builds a Gson with the Joda DateTime adapter registered. applyInitialData uses it to write
     * the initial-data JSON.
     */
    public final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter());
        return builder.create();
    }

    /** isAccessDenied of a result named by the SDK's obfuscated type. */
    public static boolean isAccessDenied(aa.b_2 result) {
        return isAccessDenied((CartEvent) result);
    }

    /**
     * True only when the response has at least one error and the first error's message contains
     * "Access denied", matched with its exact case. Later errors are not checked. A result that is
     * not a CartLoadedEvent throws ClassCastException.
     */
    public static boolean isAccessDenied(CartEvent<? extends ApiModels.OrderWrapper> result) {
        CartEvent.CartLoadedEvent success = (CartEvent.CartLoadedEvent) result;
        return success.response.errors.size() > 0 && ((GraphError) success.response.errors.get(0)).message.contains("Access denied");
    }

    /**
     * Queries one node by id. CollectionsLoader receives the result with the listener, the items
     * list and the context.
     */
    public static void fetchNode(Context context, String nodeId, BooleanListener booleanListener, ArrayList<CatalogItem> items) {
        ApiModels.RequestContext params = ApiModels.query(AppUtils.getContextDirectives(), new NodeQuery(nodeId));
        GraphCall singleObservable = BelritoApplication.instance.getGraphClient().queryGraph(params);
        CollectionsLoader singleObserver = new CollectionsLoader(params, booleanListener, items, context);
        ((RealGraphCall) singleObservable).enqueue(singleObserver);
    }

    /**
     * Records the launch and opens the first screen. It sends push-open tracking and the
     * notification-opened call, identifies the customer when isSaEnabled(), and sends
     * first-download events once. It then schedules the welcome push, sends app-open events to
     * each enabled tracker, and starts the login or home activity with the launch extras,
     * finishing the current one. Any Throwable is rethrown unchanged through sneakyThrow.
     */
    public final void launchApp() {
        try {
            // pushEnabled is null when the session was started without the flag.
            if (Boolean.TRUE.equals(pushEnabled)) {
                // The tracked target is chosen in order: Shopify product id, then product id, then
                // category id, then the notification id as "TEXT". A push carrying both productId
                // and categoryId is tracked as a PRODUCT open.
                if (!TextUtils.isEmpty(shopifyProductId)) {
                    EventTracker.getInstance().trackPushNotificationOpened(shopifyProductId, "PRODUCT");
                } else if (!TextUtils.isEmpty(productId)) {
                    EventTracker.getInstance().trackPushNotificationOpened(productId, "PRODUCT");
                } else if (!TextUtils.isEmpty(categoryId)) {
                    EventTracker.getInstance().trackPushNotificationOpened(categoryId, "CATEGORY");
                } else {
                    EventTracker.getInstance().trackPushNotificationOpened(BelritoApplication.instance.notificationId, "TEXT");
                }
                NotificationEndpointsApi apiInstance = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
                apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                String reqId = UUID.randomUUID().toString();
                apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", reqId);
                String notificationId = BelritoApplication.instance.notificationId;
                // The opened call is sent only for a non-empty notification id.
                // NotificationReadCallback gets that id and the request id, and exceptions from
                // sending are ignored.
                if (notificationId != null && !TextUtils.isEmpty(notificationId)) {
                    try {
                        apiInstance.notificationOpenedAsync(notificationId, new NotificationReadCallback(this, notificationId, reqId));
                    } catch (Exception e) {
                    }
                }
            }
            if (AppSetting.isSaEnabled()) {
                PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
                if (customer != null && !TextUtils.isEmpty(customer.H9())) {
                    // The identity is AppUtils.getNumericId of an EntityId built from H9(), passed
                    // as a string.
                    Analytics.identify(String.valueOf(AppUtils.getNumericId(new EntityId(customer.H9()))));
                }
            }
            // Runs until the "firstDownload" flag is stored. The flag is committed only after
            // every event is sent, so an exception before that leaves it unset and the block runs
            // again at the next launch. "welcomePush" is reset to false in the same step.
            if (!prefs.getBoolean("firstDownload", false)) {
                EventTracker.getInstance();
                AnalyticsTracker downloadTracker = AnalyticsTracker.getInstance();
                AnalyticsEvent downloadEvent = downloadTracker.eventData;
                // The same shared eventData object is prepared once for trackEvent and prepared
                // again before logFirebaseEvent.
                downloadEvent.prepareDownload();
                downloadTracker.trackEvent(downloadEvent);
                AnalyticsEvent installEvent = downloadTracker.eventData;
                installEvent.prepareDownload();
                downloadTracker.logFirebaseEvent(installEvent);
                AnalyticsTracker.getInstance();
                if (AppSetting.isSaEnabled()) {
                    HashMap properties = androidx.constraintlayout.core.state.l_2.c("entity", "app");
                    Analytics.getInstance().track("app_download", properties);
                }
                AnalyticsTracker installTracker = AnalyticsTracker.getInstance();
                if (installTracker.isMatomoEnabled()) {
                    // The download is reported once per app version (the key holds the package and
                    // the version name, or the version code when there is no name).
                    TrackHelper.track().download().with(installTracker.matomoTracker);
                }
                prefsEditor.putBoolean("firstDownload", true).commit();
                BelritoApplication.instance.sharedPreferences.edit().putBoolean("welcomePush", false).apply();
            }
            // Scheduled on every launch, not only on the first one.
            WelcomePushWorker.schedule(BelritoApplication.instance);
            EventTracker.getInstance();
            AnalyticsTracker openTracker = AnalyticsTracker.getInstance();
            AnalyticsEvent openEvent = openTracker.eventData;
            // The shared eventData is overwritten with the app-open action, category and platform,
            // with value set to null, before it is tracked.
            openEvent.action = AnalyticsEvent.Action.APP_OPEN.toString();
            openEvent.category = AnalyticsEvent.Category.APPLICATION.toString();
            openEvent.platform = "ANDROID";
            openEvent.value = null;
            openTracker.trackEvent(openEvent);
            if (AppSetting.isGoogleAnalyticsEnabled()) {
                openTracker.firebaseAnalytics.logEvent("app_open", (Bundle) null);
            }
            AnalyticsTracker.getInstance();
            if (AppSetting.isSaEnabled()) {
                HashMap properties = MapBuilder.of("entity", "app", "shopneyVersion", "3.5.13");
                properties.put("apiVersion", "2.2");
                properties.put("buyVersion", "17.0.0");
                properties.put("graphVersion", "2024-04");
                properties.put("graphNumber", BelritoApplication.instance.getGraphNumber());
                Analytics.getInstance().track("app_open", properties);
            }
            AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
            // loadEventMap runs before the event is built. Each version field is sent both as a
            // callback parameter and as a partner parameter.
            if (AppSetting.isAdjustEnabled()) {
                adjustTracker.loadEventMap();
                AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                event.addCallbackParameter("entity", "app");
                event.addPartnerParameter("entity", "app");
                event.addCallbackParameter("entity", "app");
                event.addPartnerParameter("entity", "app");
                event.addCallbackParameter("shopneyVersion", "3.5.13");
                event.addPartnerParameter("shopneyVersion", "3.5.13");
                event.addCallbackParameter("apiVersion", "2.2");
                event.addPartnerParameter("apiVersion", "2.2");
                event.addCallbackParameter("buyVersion", "17.0.0");
                event.addPartnerParameter("buyVersion", "17.0.0");
                event.addCallbackParameter("graphVersion", "2024-04");
                event.addPartnerParameter("graphVersion", "2024-04");
                String graphNumber = BelritoApplication.instance.getGraphNumber();
                event.addCallbackParameter("graphNumber", graphNumber);
                event.addPartnerParameter("graphNumber", graphNumber);
                Adjust.trackEvent(event);
            }
            if (androidx.constraintlayout.core.a_2.c()) {
                BranchEvent inAppEvent = new BranchEvent("app_open");
                inAppEvent.addCustomDataProperty("shopneyVersion", "3.5.13");
                inAppEvent.addCustomDataProperty("apiVersion", "2.2");
                inAppEvent.addCustomDataProperty("buyVersion", "17.0.0");
                inAppEvent.addCustomDataProperty("graphVersion", "2024-04");
                inAppEvent.addCustomDataProperty("graphNumber", BelritoApplication.instance.getGraphNumber());
                inAppEvent.setDescription("APP OPEN");
                inAppEvent.logEvent(BelritoApplication.instance.getApplicationContext());
            }
            // Set before the activity is chosen, so it is true even when the home activity class
            // is null and nothing is started.
            prefsEditor.putBoolean("isFirstEnterSuccess", true).commit();
            Intent intent;
            // The stored config must exist, because it is read without a null check. When login is
            // required, the email comes from the stored customer's Q0(), else from the "email"
            // preference. With no email the login screen opens with "from"="serviceManager";
            // otherwise the home-menu activity opens.
            if (UserSession.findConfig(Realm.getDefaultInstance()).isLoginRequired()) {
                PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
                String email = "";
                if (customer != null && customer.Q0() != null) {
                    email = customer.Q0();
                } else if (!TextUtils.isEmpty(BelritoApplication.instance.sharedPreferences.getString("email", ""))) {
                    email = BelritoApplication.instance.sharedPreferences.getString("email", "");
                }
                if (TextUtils.isEmpty(email)) {
                    intent = new Intent(appContext, CommonLoginActivity.class);
                    intent.putExtra("from", "serviceManager");
                } else {
                    Class activityClass = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), false);
                    intent = new Intent(appContext, activityClass);
                }
            } else {
                Class activityClass = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), false);
                // Only this branch checks for a null activity class. A null here returns before
                // any activity starts or the current one finishes.
                if (activityClass == null) {
                    return;
                }
                intent = new Intent(appContext, activityClass);
            }
            // Absent launch values travel as null extras; abandonCart is always sent as a plain
            // boolean.
            intent.putExtra("productId", productId);
            intent.putExtra("launchUrl", launchUrl);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("shopifyProductId", shopifyProductId);
            intent.putExtra("shopifyVariantId", shopifyVariantId);
            intent.putExtra("abandonCart", abandonCart);
            // appContext must be an Activity, because it is cast and finished right after the new
            // screen starts. A non-activity context throws ClassCastException there, and the catch
            // rethrows it.
            appContext.startActivity(intent);
            prefs.getString("showcaseJson", null);
            ((Activity) appContext).finish();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, is thrown as
     * it is. The declared RuntimeException return value is never produced; it only lets the
     * caller's throw statement type-check.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
