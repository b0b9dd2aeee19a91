package com.belrito;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import io.swagger.client.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.view.ApiModels;
import app.view.GraphClient;

/** The app's Application: created by the host from the manifest, before any activity. */
public class BelritoApplication extends Application {
    public static BelritoApplication instance;

    // The backend (issue 5): its client, the base path it points at and the token of /authenticate.
    // The base path is the system property belrito.api.basePath, else the string api_base_path.
    public ApiClient apiClient;
    public String apiBasePath;
    public String accessToken;

    public static BelritoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // issue 3: the data layer
        io.realm.Realm.init(this);
        apiBasePath = System.getProperty("belrito.api.basePath", getString(R.string.api_base_path));
        apiClient = new ApiClient().setBasePath(apiBasePath);
        // issue 6: start-up support
        application = this;
        preferences = sharedPreferences = appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // issue 6: start-up support. Callers name the instance and the app's preferences in several
    // ways; each name holds the same object.
    public static BelritoApplication application;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences appSharedPreferences;
    /** Matomo's tracker, made by AnalyticsTracker when the settings name a Matomo site. */
    public org.matomo.sdk.Tracker matomoTracker;

    // issue 4: Storefront
    /** Storefront API version of the graph client. */
    public static final String STOREFRONT_API_VERSION = "2024-04";
    /** System property that points the Storefront endpoint elsewhere (e.g. a server on this machine). */
    public static final String STOREFRONT_ENDPOINT_PROPERTY = "belrito.storefront.endpoint";
    public GraphClient graphClient;
    /** The current checkout of the basket. */
    public ApiModels.OrderNode checkout;

    /** The graph client for the shop, made on first use from the shop domain and storefront token. */
    public GraphClient getGraphClient() {
        if (graphClient == null) {
            graphClient = new GraphClient(shopDomain, storefrontAccessToken, STOREFRONT_API_VERSION,
                    System.getProperty(STOREFRONT_ENDPOINT_PROPERTY));
        }
        return graphClient;
    }

    public String shopDomain;
    public String storefrontAccessToken;

    public void setCheckout(ApiModels.OrderNode checkout) {
        this.checkout = checkout;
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
    public Boolean customerLoggedIn;

    public LinkedHashMap<String, Integer> getFavoriteIndexes() {
        if (favoriteIndexes == null) {
            favoriteIndexes = new LinkedHashMap<>();
        }
        return favoriteIndexes;
    }

    /** The basket: product id to quantity, kept in the preferences across launches. */
    public LinkedHashMap<String, Integer> getCartProducts() {
        String json = sharedPreferences.getString("cartProducts", null);
        LinkedHashMap<String, Integer> cart = json == null ? null
                : new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Integer>>() {}.getType());
        return cart != null ? cart : new LinkedHashMap<>();
    }

    public void setCartProducts(LinkedHashMap<String, Integer> cartProducts) {
        sharedPreferences.edit().putString("cartProducts", new Gson().toJson(cartProducts)).apply();
    }

    public void setCustomerLoggedIn(Boolean loggedIn) {
        customerLoggedIn = loggedIn;
    }

    /** The installed version name, which the force-update and skip-password lists name. */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
