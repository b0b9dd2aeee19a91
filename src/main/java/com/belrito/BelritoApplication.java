/*
 * Holds the process-wide state of the app: the backend client, the Storefront graph client, the
 * basket and checkout, discount codes, the market choice, and the session fields that screens and
 * the start-up chain read and write. onCreate sets the static instance and every preferences
 * field, so nothing that reads them may run before it. The basket is kept as JSON under
 * cartProducts in the default preferences; each cart method reloads it into cartItems, changes it
 * and writes it back. Discount, gift-card and readiness questions are answered by walking the
 * checkout node's map-like fields.
 */
package com.belrito;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import io.swagger.client.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import android.text.TextUtils;

import app.analytics.UserSession;
import app.graphql.Cart;
import app.model.CountDownTimerModel;
import app.model.ImageAttachment;
import app.model.MenuItem;
import app.model.OptionSet;
import app.model.ProductItem;
import app.model.SelectedMarket;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.CategoryDto;
import io.swagger.client.model.Chat;
import io.swagger.client.model.InitialDataConfigDto;

import app.view.ApiModels;
import app.view.GraphClient;

/** The app's Application: created by the host from the manifest, before any activity. */
public class BelritoApplication extends Application {
    /**
     * Set in onCreate and null before it, so static callers must not run earlier.
     */
    public static BelritoApplication instance;

    // The backend: its client, the base path it points at and the token of /authenticate.
    // The base path is the system property belrito.api.basePath, else the string api_base_path.
    public ApiClient apiClient;
    public String apiBasePath;
    /**
     * Never set in this class; getSessionToken returns it as it stands.
     */
    public String accessToken;

    /**
     * Returns the object onCreate stored, or null until onCreate has run.
     */
    public static BelritoApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate, because instance is still null then.
     */
    public static android.content.Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that anything below which calls getInstance or getAppContext already finds
        // it.
        instance = this;
        // ErrorLogger reports to Bugsnag; its key and endpoints are the manifest's settings
        com.bugsnag.android.Bugsnag.start(this);
        // the data layer
        io.realm.Realm.init(this);
        apiBasePath = System.getProperty("belrito.api.basePath", getString(R.string.api_base_path));
        // setBasePath returns the client, so the stored client is the one already pointed at
        // apiBasePath.
        apiClient = new ApiClient().setBasePath(apiBasePath);
        // start-up support
        application = current = this;
        // One preferences object is stored under four names. Because they are the same object, a
        // write through any name is seen through all of them.
        preferences = sharedPreferences = appSharedPreferences = prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // Start-up support. Callers name the instance and the app's preferences in several
    // ways; each name holds the same object.
    public static BelritoApplication application;
    public static BelritoApplication current;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences appSharedPreferences;
    public SharedPreferences prefs;
    /** Matomo's tracker, made by AnalyticsTracker when the settings name a Matomo site. */
    public org.matomo.sdk.Tracker matomoTracker;

    // Storefront
    /** Storefront API version of the graph client. */
    public static final String STOREFRONT_API_VERSION = "2024-04";
    /** System property that points the Storefront endpoint elsewhere (e.g. a server on this machine). */
    public static final String STOREFRONT_ENDPOINT_PROPERTY = "belrito.storefront.endpoint";
    /**
     * Null until the first getGraphClient call builds it.
     */
    public GraphClient graphClient;
    /** The current checkout of the basket. */
    public ApiModels.OrderNode checkout;

    /** The graph client for the shop, made on first use from the stored shop settings' domain and storefront token. */
    public GraphClient getGraphClient() {
        // Built once and then kept, so later changes to the stored shop settings do not rebuild
        // it.
        if (graphClient == null) {
            // The stored shop settings must exist before the first call, because shop is
            // dereferenced directly.
            OptionSet shop = UserSession.findOptionSet(Realm.getDefaultInstance());
            // When belrito.storefront.endpoint is unset, getProperty returns null, and null is
            // passed as the endpoint argument.
            graphClient = new GraphClient(shop.domain, shop.storefrontAccessToken, STOREFRONT_API_VERSION,
                    System.getProperty(STOREFRONT_ENDPOINT_PROPERTY));
        }
        return graphClient;
    }

    public void setCheckout(ApiModels.OrderNode checkout) {
        // Keeps checkout, cart and currentOrder pointing at the same node. A direct write to only
        // one of these fields lets them drift apart, and hasCart reads cart while the discount
        // checks read checkout.
        this.checkout = checkout;
        this.cart = checkout;
        this.currentOrder = checkout;
    }

    /** The current checkout under the name the checkout handlers use; setCheckout keeps both. */
    public ApiModels.OrderNode cart;

    /** setCheckout under another name. */
    public void setOrder(ApiModels.OrderNode checkout) {
        setCheckout(checkout);
    }

    // appsession: what app.shopify.AppSession's start-up chain reads and writes, up to the
    // checks of the initial data.
    /** The app key that /authenticate is called with. */
    public String appKey;
    /** Product ids to load at start: launch ids first, then favourites and purchases. */
    public ArrayList<String> productIds = new ArrayList<>();
    /** Ids that go first in product lists (launch ids and purchases). */
    public ArrayList<String> prioritizedProductIds;
    /** Favourite product ids by the position they were added at. */
    public LinkedHashMap<String, Integer> favoriteIndexes;
    /** Whether the account has several stores (from /authenticate). */
    public boolean multiStore;
    /**
     * Null means unknown; isLoggedIn treats it as false.
     */
    public Boolean customerLoggedIn;

    public LinkedHashMap<String, Integer> getFavoriteIndexes() {
        // Created on the first call, so callers never receive null.
        if (favoriteIndexes == null) {
            favoriteIndexes = new LinkedHashMap<>();
        }
        return favoriteIndexes;
    }

    /** The basket: product id to quantity, kept in the preferences across launches. */
    public LinkedHashMap<String, Integer> getCartProducts() {
        String json = sharedPreferences.getString("cartProducts", null);
        // Gson reads the JSON into a LinkedHashMap, which keeps the stored order. For example,
        // {"a":2,"b":1} gives a→2 and then b→1.
        LinkedHashMap<String, Integer> cart = json == null ? null
                : new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Integer>>() {}.getType());
        // A missing key and JSON that parses to null both end as an empty map, so callers never
        // get null.
        return cart != null ? cart : new LinkedHashMap<>();
    }

    public void setCartProducts(LinkedHashMap<String, Integer> cartProducts) {
        // apply writes to disk in the background, but the in-memory preferences hold the new JSON
        // at once, so an immediate getCartProducts reads it back.
        sharedPreferences.edit().putString("cartProducts", new Gson().toJson(cartProducts)).apply();
        // AbandonWorker is told after every write, clears included, whether the basket still has
        // items.
        com.belrito.base.service.AbandonWorker.schedule(this, !cartProducts.isEmpty());
    }

    public void setCustomerLoggedIn(Boolean loggedIn) {
        customerLoggedIn = loggedIn;
    }

    /** setCustomerLoggedIn under another name. */
    public void setLoggedIn(Boolean loggedIn) {
        setCustomerLoggedIn(loggedIn);
    }

    /** The installed version name, which the force-update and skip-password lists name. */
    public String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty name rather than null, so callers comparing version names never
            // meet null.
            return "";
        }
    }

    // data: the state of the session that the data and settings side reads and writes.
    /** The basket as last loaded: product (variant) id to quantity. */
    public LinkedHashMap<String, Integer> cartItems = new LinkedHashMap<>();
    /** Guest favourites kept while the user's data is cleared: product id to position. */
    public LinkedHashMap<String, Integer> guestFavourites;
    /** Discount codes of showcases: code key to its value. */
    public HashMap<String, String> discountCodes;
    /** Discount codes of the config, and whether each is applied to the checkout. */
    public LinkedHashMap<String, Boolean> couponCodes = new LinkedHashMap<>();
    /** The shop's currencies, and its own currency, country and language, from the Storefront localization. */
    public ArrayList<ImageAttachment> currencies;
    public ImageAttachment currency;
    /** Categories of the backend, beside the Storefront collections. */
    public List<CategoryDto> categories;
    /** Product ids to load besides the start-up ones (e.g. a product opened from a link). */
    public ArrayList<String> recentIds = new ArrayList<>();
    /** The chosen market; null until one is chosen. */
    public SelectedMarket selectedCountry;
    public ArrayList<String> enabledLanguageCodes;
    public RealmList<MenuItem> menus;
    /** Countdown timers of the showcases' category items. */
    public ArrayList<CountDownTimerModel> countdownTimers;
    /** The initial data as last loaded. */
    public InitialDataConfigDto initialConfigValue;
    public ArrayList reviewSortOptions;
    public ArrayList<app.model.CategoryGroup> chatList = new ArrayList<>();
    public ArrayList<ProductItem> recentlyViewedProducts = new ArrayList<>();
    public HashMap<String, Object> sessionCache = new HashMap<>();
    public ApiModels.OrderNode currentOrder;
    /** Whether the chat knows its user (name and email given), and the token of the chat's client. */
    public boolean hasChatUser;
    public String chatClient;
    public ApiModels.OrderNode cachedCheckout;
    public ApiModels.OrderNode quickCheckout;
    /** The shipping address chosen for the checkout. */
    public ApiModels.RequestConfig requestConfig;

    /** How the checkout is made: 1 takes no address step (the checkout goes on to its next step). */
    public int checkoutMode;
    /** The logged-in customer as the shop returned it; null until loaded. */
    public ApiModels.Customer customer;

    /** Whether a customer is logged in (customerLoggedIn, false when unknown). */
    public boolean isLoggedIn() {
        // Boolean.TRUE.equals accepts null, so both null and false give false.
        return Boolean.TRUE.equals(customerLoggedIn);
    }

    /**
     * The login type of the session; with 1 the order's last step goes on through the checkout
     * step event instead of being sent from the review step.
     */
    public int loginType;

    /** The shipping address chosen for the checkout (requestConfig) as the input of an address; empty without one. */
    public ApiModels.RequestArgs createRequestArgs() {
        // Always a new object. Without requestConfig it is returned with no field set.
        ApiModels.RequestArgs args = new ApiModels.RequestArgs();
        if (requestConfig != null) {
            // Copies the ten address fields one by one, as they stand, including empty ones.
            args.setFirstName(requestConfig.getFirstName());
            args.setLastName(requestConfig.getLastName());
            args.setCompany(requestConfig.getCompany());
            args.setAddress1(requestConfig.getAddress1());
            args.setAddress2(requestConfig.getAddress2());
            args.setCity(requestConfig.getCity());
            args.setProvince(requestConfig.getProvince());
            args.setCountry(requestConfig.getCountry());
            args.setZip(requestConfig.getZip());
            args.setPhone(requestConfig.getPhone());
        }
        return args;
    }
    /** The countries the shop ships to, as comma-separated country codes. */
    public String shipsToCountries;
    /** The delivery choice of the shipping step (0 the first: shipping). */
    public int selectedShippingOption;
    /** The token of the address search going on (Places autocomplete). */
    public com.google.android.libraries.places.api.model.AutocompleteSessionToken autocompleteSessionToken;
    public List<ApiModels.ShippingOption> listOfDefaultShipping;
    public ArrayList<Object> cachedStores;
    public Object fastSettings;
    public GraphClient shopifyClient;
    /**
     * Null, TRUE or FALSE; isCartSynced counts only TRUE.
     */
    public Boolean checkoutPrepared;
    public String checkoutId;
    public String basketId;
    public String storeUrl;
    public String shopId;
    public String selectedShippingCountryCode;
    public String pushId;
    public String groupId;
    public String notificationId;
    public String loyaltyToken;
    public String loyaltySecret;
    public String previewMode;
    public boolean guestMode;
    /** Set once a start-up load has succeeded. */
    public boolean loadSucceeded;
    public boolean shouldRefreshMenu;
    public boolean localeSelectionEnabled;

    public void loadCart() {
        // Replaces cartItems with a fresh read from the preferences. Any change made to cartItems
        // without setCartProducts is dropped here.
        cartItems = getCartProducts();
    }

    /** The basket's quantities (getCartQuantities under another name). */
    public LinkedHashMap<String, Integer> getCartItems() {
        return getCartQuantities();
    }

    public LinkedHashMap<String, Integer> getCartQuantities() {
        // Reloads first, so the map matches the stored basket. Changes to the returned map are not
        // saved unless they are passed to setCartProducts.
        loadCart();
        return cartItems;
    }

    public void addToCart(String id, int quantity) {
        // Reloads before changing, so a basket written elsewhere through the preferences is not
        // overwritten with stale data.
        loadCart();
        Integer old = cartItems.get(id);
        // Quantities add up. An id already at 2 with quantity 3 becomes 5, and an absent id starts
        // from 0, so it becomes 3.
        cartItems.put(id, (old != null ? old : 0) + quantity);
        setCartProducts(cartItems);
    }

    public void removeFromCart(String id) {
        loadCart();
        // Removing an absent id changes nothing, but the basket is still written back and
        // AbandonWorker rescheduled.
        cartItems.remove(id);
        setCartProducts(cartItems);
    }

    public void clearCart() {
        // A new map instead of clear(), so a map handed out earlier keeps its entries.
        cartItems = new LinkedHashMap<>();
        setCartProducts(cartItems);
    }

    public void addDiscountCode(String code, boolean applied) {
        // Null codes are ignored. A repeated code overwrites its applied flag but keeps its first
        // position in the LinkedHashMap.
        if (code != null) {
            couponCodes.put(code, applied);
        }
    }

    /** Whether a discount code is applied to the checkout. */
    public boolean hasDiscountCode() {
        // True when any application's __typename is DiscountCodeApplication; false without a
        // checkout.
        return checkout != null && !discountApplications("DiscountCodeApplication").isEmpty();
    }

    /** Whether the checkout has an automatic (code-less) discount. */
    public boolean hasAutomaticDiscount() {
        return checkout != null && !discountApplications("AutomaticDiscountApplication").isEmpty();
    }

    /** Whether a discount makes the checkout's shipping free. */
    public boolean hasFreeShipping() {
        // No checkout check is needed here, because discountApplications returns an empty list
        // when there is no checkout.
        for (Object application : discountApplications(null)) {
            // String.valueOf turns a missing targetType into the text "null", which never matches
            // SHIPPING_LINE.
            if (application instanceof Cart && "SHIPPING_LINE".equals(String.valueOf(((Cart) application).get("targetType")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a gift card is applied to the checkout. */
    public boolean hasGiftCard() {
        Object cards = checkout != null ? checkout.get("appliedGiftCards") : null;
        // A missing value, a value that is not a List and an empty list all give false.
        return cards instanceof List && !((List<?>) cards).isEmpty();
    }

    /** The checkout's discount applications, of one GraphQL type or (null) of all. */
    private List<Object> discountApplications(String typeName) {
        // Walks discountApplications.edges[].node. Any step that is missing or of another type is
        // skipped, so a partial checkout gives an empty or shorter list rather than an error.
        List<Object> found = new ArrayList<>();
        Object connection = checkout != null ? checkout.get("discountApplications") : null;
        Object edges = connection instanceof Cart ? ((Cart) connection).get("edges") : null;
        if (edges instanceof List) {
            for (Object edge : (List<?>) edges) {
                Object node = edge instanceof Cart ? ((Cart) edge).get("node") : null;
                // A null typeName accepts every node; otherwise __typename must equal it exactly.
                if (node instanceof Cart && (typeName == null || typeName.equals(((Cart) node).get("__typename")))) {
                    found.add(node);
                }
            }
        }
        return found;
    }

    /**
     * The market in use: the chosen one, else the currency chosen with multi-currency (stored as
     * "currencyCode" by the language and currency choice) in the shop's country, else the shop's
     * own currency and country.
     */
    public SelectedMarket getSelectedCurrency() {
        // The stored market is parsed from countryCurrency only once and then kept in
        // selectedCountry.
        if (selectedCountry == null) {
            String json = preferences.getString("countryCurrency", null);
            if (json != null) {
                selectedCountry = new Gson().fromJson(json, SelectedMarket.class);
            }
        }
        if (selectedCountry != null) {
            return selectedCountry;
        }
        String chosen = preferences.getString("currencyCode", null);
        // Reached only when no market is chosen or stored. For example, with currencyCode EUR
        // stored, EUR is paired with the shop's country and the stored languageCode, which may be
        // null.
        if (chosen != null) {
            OptionSet shop = getShopInfo();
            return new SelectedMarket(chosen, shop != null ? shop.countryCode : null, preferences.getString("languageCode", null));
        }
        if (currency != null) {
            return new SelectedMarket(currency.getMimeType(), currency.getBase64Data(), currency.getCaption());
        }
        // The last fallback: with no shop settings, currency and country are null.
        OptionSet shop = getShopInfo();
        return new SelectedMarket(shop != null ? shop.currencyCode : null, shop != null ? shop.countryCode : null,
                preferences.getString("languageCode", null));
    }

    public void setSelectedCurrency(SelectedMarket market) {
        // Kept only in memory and not written to countryCurrency, so getSelectedCurrency reads the
        // stored market again after a restart.
        selectedCountry = market;
    }

    /** The shop's settings of the initial data (domain, currency, country, locales). */
    public OptionSet getShopInfo() {
        // A fresh Realm lookup on every call; nothing is cached.
        return UserSession.findOptionSet(Realm.getDefaultInstance());
    }

    /** The id of the basket in use (its checkout), sent with the analytics of cart and order events. */
    public String getBasketId() {
        return basketId;
    }

    /** The token of the backend session. */
    public String getSessionToken() {
        return accessToken;
    }

    /** The device's push token, as the messaging service stored it. */
    public String getPushToken() {
        // Null until something stores pushToken.
        return preferences.getString("pushToken", null);
    }

    /** The Storefront API version as a number, e.g. 202404. */
    public String getGraphNumber() {
        // Drops the hyphen, so 2024-04 gives the string 202404.
        return STOREFRONT_API_VERSION.replace("-", "");
    }

    public ArrayList<app.model.CategoryGroup> getChatList() {
        return chatList;
    }

    public void addToRecent(ProductItem product) {
        // A null product is ignored.
        if (product == null) {
            return;
        }
        // Walks backwards, so a removal does not shift the indexes still to be visited; every
        // entry with the same safe id is removed.
        for (int i = recentlyViewedProducts.size() - 1; i >= 0; i--) {
            // TextUtils.equals treats two null ids as equal, so products without an id replace one
            // another.
            if (TextUtils.equals(recentlyViewedProducts.get(i).getSafeId(), product.getSafeId())) {
                recentlyViewedProducts.remove(i);
            }
        }
        // Inserted at the front, so the list runs newest first with no repeated id.
        recentlyViewedProducts.add(0, product);
    }

    public ArrayList<ProductItem> getRecentlyViewedProducts() {
        return recentlyViewedProducts;
    }

    public void deleteQuickCheckout() {
        quickCheckout = null;
    }

    public void setCheckoutPrepared(Boolean prepared) {
        checkoutPrepared = prepared;
    }

    public void setListOfDefaultShipping(List<ApiModels.ShippingOption> options) {
        listOfDefaultShipping = options;
    }

    /** Drops what the session cached (kept pages, the cached checkout and stores). */
    public void clearCache() {
        // Only these three are dropped; the basket, the discount codes and the checkout stay.
        sessionCache.clear();
        cachedCheckout = null;
        cachedStores = null;
    }

    /**
     * A checkout call found no current checkout: the checkout state is dropped and the basket is
     * asked to reload, which makes a new checkout.
     */
    public void handleMissingCheckout() {
        // Clearing the id and the prepared flag makes getPendingCartIds return null and
        // isCartSynced return false until a new checkout is set up.
        checkoutId = null;
        checkoutPrepared = Boolean.FALSE;
        // The reload is done by CartRefreshEvent subscribers; nothing here waits for it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.CartRefreshEvent());
    }

    /** Called when the start-up products are loaded: the product lists may be built. */
    public void onProductsLoaded() {
        // Only sets the flag; the code that reads shouldRefreshMenu does the rebuilding.
        shouldRefreshMenu = true;
    }

    /** Whether the user lets the app show notifications. */
    public boolean isPushPermissionGranted() {
        return androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /** The discount codes of the config kept for the checkout; null when there are none. */
    public java.util.Set<String> getSavedCodes() {
        // Returns the live key set, so codes added or removed later show through it. It returns
        // null rather than an empty set when no code is kept.
        return couponCodes.isEmpty() ? null : couponCodes.keySet();
    }

    /** The basket option (the shipping protection variant) is turned off: it leaves the basket. */
    public void saveBasketOption(String variantId) {
        if (variantId != null) {
            // Goes through removeFromCart, so the stored basket and AbandonWorker are updated too.
            removeFromCart(variantId);
        }
    }

    // basket: the discount codes as the basket's checkout callbacks read them.
    /** The discount codes the checkout accepted. */
    public java.util.Set<String> appliedDiscountCodes = new java.util.LinkedHashSet<>();

    /** The codes of the config not yet applied to the checkout; null when none waits. */
    public java.util.Set<String> getPendingCodes() {
        // A code is pending unless its flag is TRUE, so a null flag also counts as pending. For
        // example, {A:true, B:false} gives {B}.
        java.util.Set<String> pending = new java.util.LinkedHashSet<>();
        for (java.util.Map.Entry<String, Boolean> entry : couponCodes.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                pending.add(entry.getKey());
            }
        }
        return pending.isEmpty() ? null : pending;
    }

    /** The checkout refused code: it is no longer kept, nor counted as accepted under acceptedCode. */
    public void removeDiscountCode(String code, String acceptedCode) {
        // The two sets are cleared independently: code leaves couponCodes and acceptedCode leaves
        // appliedDiscountCodes. Either argument may be null.
        if (code != null) {
            couponCodes.remove(code);
        }
        if (acceptedCode != null) {
            appliedDiscountCodes.remove(acceptedCode);
        }
    }

    public boolean isBasketEmpty() {
        // Reloads the stored basket on every call.
        return getCartQuantities().isEmpty();
    }

    /** Whether the current checkout is ready (its totals computed by the shop). */
    public boolean isCheckoutReady() {
        // A null getReady counts as not ready.
        return checkout != null && Boolean.TRUE.equals(checkout.getReady());
    }

    /** Whether the config sends the customer to the shop's web checkout. */
    public boolean isWebCheckout() {
        // A fresh Realm lookup, where a missing config means not web. The comparison ignores case,
        // so web and Web also match.
        app.model.ConfigRecord config = UserSession.findConfig(Realm.getDefaultInstance());
        return config != null && "WEB".equalsIgnoreCase(config.checkoutType);
    }

    /** The id of the current checkout, as a set; null without a checkout. */
    public java.util.Set<String> getCheckoutIds() {
        // Null both without a checkout and with a checkout that has no id. Otherwise the result is
        // an immutable set of one id.
        return checkout == null || checkout.getId() == null ? null
                : java.util.Collections.singleton(checkout.getId().value);
    }

    /** Whether the checkout of the basket (the shop's cart) has been read. */
    public boolean hasCart() {
        // setCheckout keeps cart equal to checkout, so this is true exactly when a checkout has
        // been set through it.
        return cart != null;
    }

    /** The id of the checkout kept from before, to be read again; null when there is none. */
    public java.util.Set<String> getPendingCartIds() {
        // handleMissingCheckout clears checkoutId, after which this returns null.
        return checkoutId == null ? null : java.util.Collections.singleton(checkoutId);
    }

    /** Whether the shop's checkout holds the stored basket. */
    public boolean isCartSynced() {
        // Null and false both count as not synced.
        return Boolean.TRUE.equals(checkoutPrepared);
    }
}
