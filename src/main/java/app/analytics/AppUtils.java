package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrito.BelritoApplication;
import com.belrito.BuildConfig;

import app.graphql.EntityId;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers of the app: build and environment, locale, network, ids, parsing and the keyboard.
 * Callers name it also CommonUtils, ProductUtils and CommerceUtils.
 */
public class AppUtils {

    /** The preview app is the build of the "preview" flavour. */
    public static boolean isPreviewApp() {
        return "preview".equals(BuildConfig.FLAVOR);
    }

    /** A shop's own build runs against the live environment; the preview app against preview. */
    public static boolean isLiveEnvironment() {
        return !isPreviewApp();
    }

    /** The store chosen in a multi-store account, or null when none is chosen. */
    public static String getShopIdentifier() {
        String store = BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", "");
        return TextUtils.isEmpty(store) ? null : store;
    }

    /** The language chosen in the app, else the device's. */
    public static String getLanguage() {
        return BelritoApplication.instance.preferences.getString("languageCode", Locale.getDefault().getLanguage());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ids of older API versions are base64 of the global id ("gid://shopify/..."); others stay as they are. */
    public static String toGlobalId(String id) {
        if (id == null || id.contains("gid://")) return id;
        try {
            String decoded = new String(Base64.decode(id, Base64.DEFAULT), StandardCharsets.UTF_8);
            return decoded.startsWith("gid://") ? decoded : id;
        } catch (IllegalArgumentException e) {
            return id;
        }
    }

    /** 0 for a null or malformed number. */
    public static double parseDoubleSafe(String value) {
        try {
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** 0 for a null or malformed number. */
    public static float parseFloatSafe(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean hasPathSegment(Uri uri, String segment) {
        return uri != null && uri.getPathSegments().contains(segment);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** "hELLO" becomes "Hello". */
    public static String toCapitalize(String text) {
        if (TextUtils.isEmpty(text)) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** The locale the app's resources are shown in. */
    public static Locale getCurrentLocale() {
        return BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The last part of a global id without its query, e.g. "123" of "gid://shopify/Product/123"; ids of older API versions are decoded first. */
    public static String stripGid(String id) {
        if (id == null) return null;
        String gid = toGlobalId(id);
        int query = gid.indexOf('?');
        if (query >= 0) gid = gid.substring(0, query);
        return gid.substring(gid.lastIndexOf('/') + 1);
    }

    public static String stripProductGid(String id) {
        return stripGid(id);
    }

    public static String stripVariantGid(String id) {
        return stripGid(id);
    }

    public static String getArticleId(String id) {
        return stripGid(id);
    }

    public static String getCollectionId(String id) {
        return stripGid(id);
    }

    public static String getOrderId(String id) {
        return stripGid(id);
    }

    public static String getPageId(String id) {
        return stripGid(id);
    }

    /** The device's id, as analytics report the user. */
    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /** Ids are compared in their global form. */
    public static String normalizeId(String id) {
        return toGlobalId(id);
    }

    public static long getNumericId(EntityId id) {
        return getVariantId(id);
    }

    public static String stripOrderGid(String id) {
        return stripGid(id);
    }

    public static String formatCartId(String id) {
        return stripGid(id);
    }

    public static String parseCustomerId(EntityId id) {
        return getCustomerId(id);
    }

    /** An amount's text as a float, 0 when there is none. */
    public static float parseAmount(String amount) {
        return parseFloatSafe(amount);
    }

    /** The JSON object a text holds, or null when it holds none. */
    public static JSONObject parseJson(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getCustomerId(EntityId id) {
        return id == null ? null : stripGid(id.value);
    }

    public static String parseProductId(String id) {
        return stripGid(id);
    }

    public static String parseCollectionId(String id) {
        return stripGid(id);
    }

    public static String parseOrderId(String id) {
        return stripGid(id);
    }

    /** An amount (a number or its text) as a double, 0 when there is none. */
    public static double parsePrice(Object amount) {
        return amount == null ? 0d : parseDoubleSafe(amount.toString());
    }

    public static String getCheckoutId(EntityId id) {
        return id == null ? null : stripGid(id.value);
    }

    /** The number of a variant's global id, 0 when it has none. */
    public static long getVariantId(EntityId id) {
        try {
            return id == null ? 0L : Long.parseLong(stripGid(id.value));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** An amount (a number or its text) in the given currency, as the app's locale writes it; "" for no amount. */
    public static String formatCurrency(Object amount, String currencyCode) {
        if (amount == null) return "";
        BigDecimal value = amount instanceof Number ? new BigDecimal(amount.toString())
                : BigDecimal.valueOf(parseDoubleSafe(amount.toString()));
        NumberFormat format = NumberFormat.getCurrencyInstance(getCurrentLocale());
        try {
            if (currencyCode != null) format.setCurrency(Currency.getInstance(currencyCode));
        } catch (IllegalArgumentException ignored) {
        }
        return format.format(value);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<T> items) {
        ArrayList<T> list = new ArrayList<>();
        if (items != null) for (T item : items) list.add(item);
        return list;
    }
}
