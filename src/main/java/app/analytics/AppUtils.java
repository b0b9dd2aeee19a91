package app.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.ProgressBar;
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
import com.belrito.R;
import com.google.gson.Gson;

import app.graphql.EntityId;
import app.model.AppSetting;
import app.model.CurrencyItem;
import app.model.PersonName;
import app.model.ProductData;
import app.shopify.AuthCallback;
import app.view.ApiModels;
import condition.FilterCondition;
import graphsupport.Directive;
import io.realm.Realm;
import preorder.PreOrderRule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Shared helpers of the app: build and environment, locale, network, ids, parsing and the keyboard.
 * Callers name it also CommonUtils, ProductUtils and CommerceUtils.
 */
public class AppUtils {

    /** The preview app is the build of the "preview" flavour. */
    public static boolean isPreviewApp() {
        // BuildConfig.FLAVOR is fixed at build time, so the answer never changes while the app
        // runs.
        return "preview".equals(BuildConfig.FLAVOR);
    }

    /** A shop's own build runs against the live environment; the preview app against preview. */
    public static boolean isLiveEnvironment() {
        return !isPreviewApp();
    }

    /** The language chosen in the app, else the device's. */
    public static String getLanguage() {
        // A stored "languageCode" wins; without one, the device's current default language is
        // used, e.g. "de" on a German device.
        return BelritoApplication.instance.preferences.getString("languageCode", Locale.getDefault().getLanguage());
    }

    public static boolean isNetworkAvailable(Context context) {
        // getSystemService may return null; the chain then reports no network rather than
        // throwing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which also counts as offline.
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
            // trim lets " 12.5 " parse as 12.5; an empty string throws NumberFormatException and
            // so gives 0.
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** 0 for a null or malformed number. */
    public static float parseFloatSafe(String value) {
        try {
            // The same rules as parseDoubleSafe in float precision; e.g. "abc" gives 0 rather than
            // an exception.
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean hasPathSegment(Uri uri, String segment) {
        // Segments are compared whole, so "products" matches /products/shirt but not /productsale.
        return uri != null && uri.getPathSegments().contains(segment);
    }

    public static boolean isValidEmail(CharSequence email) {
        // Empty or null text is rejected before the pattern runs; Patterns.EMAIL_ADDRESS checks
        // only the form, not that the mailbox exists.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** "hELLO" becomes "Hello". */
    public static String toCapitalize(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // The default locale's case rules apply, since no locale is passed; a one-letter text
        // simply becomes upper case.
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a new view supplies the window token, so hideSoftInputFromWindow
        // is never handed a null view.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides a keyboard that is already shown; when it shows one, SHOW_FORCED
        // keeps it up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** The locale the app's resources are shown in: the device's, or the language chosen in the app once applyLanguage ran. */
    public static Locale getCurrentLocale() {
        // The first of the configured locales is returned; applyLanguage changes it by updating
        // this same configuration.
        return BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
    }

    /** Shows the app's resources in the language chosen in the app (its stored code), else in the device's; each start runs it. */
    public static void applyLanguage() {
        // Resources.getSystem gives the device's own locale, untouched by the app's earlier
        // updates, so the country fallback below is always the device's.
        Locale device = Resources.getSystem().getConfiguration().getLocales().get(0);
        String code = BelritoApplication.instance.preferences.getString("languageCode", null);
        // An empty or missing code falls back to the device locale; e.g. a stored "de" on a device
        // set to en-US becomes de-US in the next step.
        Locale chosen = TextUtils.isEmpty(code) ? device : Locale.forLanguageTag(code);
        Resources resources = BelritoApplication.instance.getResources();
        // A copy of the current configuration is changed, so other settings such as font scale are
        // kept.
        Configuration config = new Configuration(resources.getConfiguration());
        // a bare language keeps the device's country
        config.setLocale(chosen.getCountry().isEmpty() ? new Locale(chosen.getLanguage(), device.getCountry()) : chosen);
        // Only the application's resources change; screens already drawn show the new language
        // once they are created again.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static String getAndroidId() {
        // On current Android versions this value depends on the device, the user and the app's
        // signing key.
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The last part of a global id without its query, e.g. "123" of "gid://shopify/Product/123"; ids of older API versions are decoded first. */
    public static String stripGid(String id) {
        if (id == null) return null;
        // toGlobalId runs first, so an older API's base64 id is decoded before it is split.
        String gid = toGlobalId(id);
        int query = gid.indexOf('?');
        if (query >= 0) gid = gid.substring(0, query);
        // Text without '/' comes back whole, since lastIndexOf gives -1 and the substring then
        // starts at 0.
        return gid.substring(gid.lastIndexOf('/') + 1);
    }

    /**
     * Each of these wrappers returns stripGid's result; the name only tells which kind of id the
     * caller holds.
     */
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
        // VERSION_NAME is the display name set at build time, e.g. "1.4.2", not the numeric
        // version code.
        return BuildConfig.VERSION_NAME;
    }

    /** Ids are compared in their global form. */
    public static String normalizeId(String id) {
        return toGlobalId(id);
    }

    public static long getNumericId(EntityId id) {
        // This goes through getVariantId, so any id whose last part is not a whole number gives 0.
        return getVariantId(id);
    }

    public static String stripOrderGid(String id) {
        return stripGid(id);
    }

    public static String formatCartId(String id) {
        // A cart id is reduced like any other id, to its last path part without the query.
        return stripGid(id);
    }

    public static String parseCustomerId(EntityId id) {
        return getCustomerId(id);
    }

    /** The number of a global id (its last part). */
    public static String parseEntityId(EntityId id) {
        // Forwards to getCustomerId, so a null id gives null.
        return getCustomerId(id);
    }

    /** An amount's text as a float, 0 when there is none. */
    public static float parseAmount(String amount) {
        return parseFloatSafe(amount);
    }

    /** The JSON object a text holds, or null when it holds none. */
    public static JSONObject parseJson(String text) {
        try {
            // Valid JSON that is not an object, such as an array, also throws JSONException and
            // gives null.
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
        // toString lets a Number and its text parse alike, e.g. 12 and "12" both give 12.0.
        return amount == null ? 0d : parseDoubleSafe(amount.toString());
    }

    public static String getCheckoutId(EntityId id) {
        return id == null ? null : stripGid(id.value);
    }

    /** The number of a variant's global id, 0 when it has none. */
    public static long getVariantId(EntityId id) {
        try {
            // A last part that is not a number throws and gives 0. A null value ends the same way,
            // since stripGid returns null and parseLong throws NumberFormatException for null.
            return id == null ? 0L : Long.parseLong(stripGid(id.value));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int dpToPxFloat(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 1.5 dp at density 2.625 is 3.9375 and gives 4 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        // The width in the current orientation, read afresh on each call.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // e.g. 16 dp at density 3 gives 48 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An amount (a number or its text) in the given currency, as the app's locale writes it; "" for no
     * amount. With the custom currency on, an amount in the shop's currency shows in the chosen one,
     * at the rate the backend gave for it and rounded by that currency's rules.
     */
    public static String formatCurrency(Object amount, String currencyCode) {
        if (amount == null) return "";
        // A Number keeps its exact decimal form through its text; other values go through
        // parseDoubleSafe, so unreadable text gives 0.
        BigDecimal value = amount instanceof Number ? new BigDecimal(amount.toString())
                : BigDecimal.valueOf(parseDoubleSafe(amount.toString()));
        // The default of 0, used when no rate is stored, turns conversion off.
        float rate = BelritoApplication.instance.preferences.getFloat("shopneyMCCurrencyRate", 0f);
        String chosen = AppSetting.isCustomCurrencyEnabled() ? AppSetting.getSelectedCurrencyCode() : null;
        // Conversion needs a positive rate, a chosen currency, and an amount not already in that
        // currency. For example, 10 in EUR at rate 1.1 with USD chosen becomes 11 in USD before
        // the currency's rules apply.
        if (rate > 0 && chosen != null && !chosen.equalsIgnoreCase(currencyCode)) {
            double converted = value.doubleValue() * rate;
            ArrayList<CurrencyItem> currencies = AppSetting.getEnabledCurrencies();
            // A missing currency list counts as empty, so no rounding rules apply.
            for (CurrencyItem item : currencies != null ? currencies : new ArrayList<CurrencyItem>()) {
                if (chosen.equalsIgnoreCase(item.getIsoName()) && item.getRules() != null) {
                    // The converted amount, the currency's rules and 2 go to calculateTieredPrice,
                    // and its rate field becomes the new amount.
                    converted = AppSetting.calculateTieredPrice(converted, item.getRules(), 2).rate;
                }
            }
            value = BigDecimal.valueOf(converted);
            // The code is upper-cased with Locale.ROOT so that Currency.getInstance accepts it
            // whatever the device's locale.
            currencyCode = chosen.toUpperCase(Locale.ROOT);
        }
        // Symbol placement and separators follow the app's locale, e.g. 11 in USD shows as
        // "$11.00" in en-US and "11,00 $" in de-DE.
        NumberFormat format = NumberFormat.getCurrencyInstance(getCurrentLocale());
        try {
            // An unknown code throws IllegalArgumentException and is ignored, as is a null code;
            // the format then keeps its locale's own currency.
            if (currencyCode != null) format.setCurrency(Currency.getInstance(currencyCode));
        } catch (IllegalArgumentException ignored) {
        }
        return format.format(value);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<T> items) {
        ArrayList<T> list = new ArrayList<>();
        // A null iterable gives an empty list, never null.
        if (items != null) for (T item : items) list.add(item);
        return list;
    }

    // ---- Members that the callers name under CommonUtils, ProductUtils, CommonFunctions,
    // ShopneyUtils, NavigationHelper and StoreUtils.

    /** The characters of a base64 text (its alphabet, padding and line breaks). */
    private static final java.util.regex.Pattern BASE64_TEXT = java.util.regex.Pattern.compile("[A-Za-z0-9+/=\\s]*");

    /** A text sent base64-encoded by the backend (links, category ids), decoded; a text that is not base64 comes back unchanged. */
    public static String decodeBase64(String text) {
        // Android's decoder skips characters outside the alphabet (the ':' of a plain "gid://" id)
        // instead of failing, so such a text is returned as it is before decoding.
        if (TextUtils.isEmpty(text) || !BASE64_TEXT.matcher(text).matches()) return text;
        // Text that passes the character check can still be malformed, e.g. with bad padding; it
        // throws here and the text is returned as given.
        try {
            // The decoded bytes are read as UTF-8, and invalid sequences become replacement
            // characters rather than failing.
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** The global id of a product from the number that search providers give, e.g. "gid://shopify/Product/123". */
    public static String productGid(String id) {
        // An id that is already global is returned as given, so a second call does not double the
        // prefix; null stays null.
        if (id == null || id.startsWith("gid://")) return id;
        return "gid://shopify/Product/" + id;
    }

    /** The global id of a variant from its number, e.g. "gid://shopify/ProductVariant/123". */
    public static String variantGid(String id) {
        if (id == null || id.startsWith("gid://")) return id;
        return "gid://shopify/ProductVariant/" + id;
    }

    /** The global id of a collection from its number, e.g. "gid://shopify/Collection/123". */
    public static String collectionGid(String id) {
        if (id == null || id.startsWith("gid://")) return id;
        return "gid://shopify/Collection/" + id;
    }

    /** An id (text or EntityId) in its global form; ids of older API versions are decoded. */
    public static String decodeId(Object id) {
        if (id == null) return null;
        // An EntityId contributes its value and anything else its toString; a null value inside an
        // EntityId reaches toGlobalId, which returns null.
        return toGlobalId(id instanceof EntityId ? ((EntityId) id).value : id.toString());
    }

    public static String getProductId(EntityId id) {
        return id == null ? null : stripGid(id.value);
    }

    /** The token of a checkout id: the last part of its global id, without its query ("key=..."). */
    public static String checkoutToken(EntityId checkoutId) {
        return checkoutId == null ? null : stripGid(checkoutId.value);
    }

    /** The id of the checkout the app made last: the one kept by id, else the current checkout's; null when there is none. */
    public static String getLastCheckoutId() {
        BelritoApplication application = BelritoApplication.instance;
        // A non-empty checkoutId wins over the checkout object, so an id kept before its checkout
        // is loaded is still found.
        if (!TextUtils.isEmpty(application.checkoutId)) return application.checkoutId;
        // The checkout and its id must both be present; if either is missing the result is null.
        return application.checkout != null && application.checkout.getId() != null ? application.checkout.getId().value : null;
    }

    /** Forgets the current checkout: the checkout itself, its id, its cached copy and that it was prepared. */
    public static void clearCheckoutState() {
        BelritoApplication application = BelritoApplication.instance;
        // All four are cleared together, so no id or cached copy outlives the checkout itself.
        application.setCheckout(null);
        application.checkoutId = null;
        application.cachedCheckout = null;
        // Boolean.FALSE, not null, marks the checkout as not prepared.
        application.setCheckoutPrepared(Boolean.FALSE);
    }

    /** Drops the checkout so that the next step makes a new one; the step that failed ("createCheckout", "reCreateCheckout") is logged. */
    public static void resetCheckout(String failedStep) {
        // Only the log line depends on failedStep; the state is cleared in every case, null
        // included.
        if (failedStep != null) android.util.Log.w("AppUtils", "checkout reset after " + failedStep);
        clearCheckoutState();
    }

    /** The amount of the applied gift cards in the checkout's currency, 0 without a checkout or cards. */
    public static double getPresentmentTotal() {
        ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
        // A missing checkout or appliedGiftCards field, or one that is not a list, gives 0.
        Object cards = checkout == null ? null : checkout.get("appliedGiftCards");
        double total = 0d;
        if (cards instanceof List) {
            for (Object card : (List<?>) cards) {
                // Cards whose presentmentAmountUsed is missing or not money are skipped; e.g.
                // cards that used 5.00 and 2.50 add up to 7.5.
                Object used = card instanceof app.graphql.Cart ? ((app.graphql.Cart) card).get("presentmentAmountUsed") : null;
                if (used instanceof ApiModels.MoneyV2) total += parseDoubleSafe(((ApiModels.MoneyV2) used).getAmount());
            }
        }
        return total;
    }

    /** The customer's session has ended (token expired or refused): the stored tokens go and the customer counts as logged out. */
    public static void logoutCustomer() {
        // apply writes the removal in the background, while the in-memory preferences change at
        // once.
        BelritoApplication.instance.sharedPreferences.edit().remove("shopifyToken").remove("loginToken").apply();
        // The stored token is cleared only when a user record exists, so with no record there is
        // nothing to update.
        if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null) {
            UserSession.saveAccessToken(Realm.getDefaultInstance(), null, null);
        }
        BelritoApplication.instance.setCustomerLoggedIn(Boolean.FALSE);
    }

    /** The user's data held in memory and in the app's preferences: login, basket, favourites and checkout. */
    public static void clearUserData() {
        // logoutCustomer runs first. Then the stored e-mail and basket are removed, the in-memory
        // favourites and product ids are emptied, and the checkout goes last.
        logoutCustomer();
        BelritoApplication.instance.sharedPreferences.edit().remove("email").remove("cartProducts").apply();
        BelritoApplication.instance.getFavoriteIndexes().clear();
        BelritoApplication.instance.productIds.clear();
        clearCheckoutState();
    }

    /** The chosen currency and market and the rate data kept for them; the shop's currency applies again. */
    public static void clearCurrencyData() {
        // commit writes synchronously, so the cleared currency is already stored when the caller
        // goes on, e.g. to restart.
        BelritoApplication.instance.sharedPreferences.edit().remove("shopneyMCSelectedCurrencyCode")
                .remove("shopneyMCChanged").remove("currencyCode").remove("countryCurrency").commit();
    }

    /** Data of the store that was chosen before another store of the account is chosen: its saved config, content and checkout. */
    public static void resetStoreData() {
        // Also written with commit, so a restart that follows reads none of the old store's saved
        // content.
        BelritoApplication.instance.sharedPreferences.edit().remove("initialDataJson").remove("showcaseJson")
                .remove("pageJson").remove("blogJson").remove("reviewSortJson").commit();
        clearCheckoutState();
    }

    /** Starts the app again from its launcher screen, in a new task. */
    public static void restartApp(Activity activity) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // nothing happens then.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) return;
        // NEW_TASK together with CLEAR_TASK removes every screen of the old task, so back cannot
        // return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Back on the home screen with nothing left to go back to: the app goes to the background. */
    public static void handleExit(Activity activity) {
        // Passing true moves the task back from any of its activities, not only from its root.
        activity.moveTaskToBack(true);
    }

    /** Colours the screen's status bar with the theme's primary colour. */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        // The colour is read on each call, so it follows the stored theme.
        window.setStatusBarColor(getPrimaryColor());
    }

    /** The theme's primary colour, else the app's primary_color. */
    public static int getPrimaryColor() {
        // The theme record's title field is read as the colour text; an empty or unreadable value
        // falls back to R.color.primary_color.
        ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
        return parseColor(theme == null ? null : theme.getTitle(),
                BelritoApplication.instance.getResources().getColor(R.color.primary_color));
    }

    /** The colour of text on primary-coloured buttons: the theme's base colour, else white. */
    public static int getButtonTextColor() {
        ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
        // The theme's slug field is read as the colour; missing or invalid text gives white.
        return parseColor(theme == null ? null : theme.getSlug(), Color.WHITE);
    }

    /** The theme's accent colour, else its primary colour. */
    public static int getSecondaryColor() {
        ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
        // The image URL field is read as the colour; the fallback is the primary colour, which in
        // turn falls back to the resource.
        return parseColor(theme == null ? null : theme.getImageUrl(), getPrimaryColor());
    }

    /** The theme's highlight colour (badges), else its primary colour. */
    public static int getBadgeColor() {
        ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
        // The price field is read as the badge colour, with the primary colour as the fallback.
        return parseColor(theme == null ? null : theme.getPrice(), getPrimaryColor());
    }

    private static int parseColor(String color, int fallback) {
        try {
            // Color.parseColor takes "#RRGGBB", "#AARRGGBB" or names such as "red"; anything else
            // throws IllegalArgumentException and gives the fallback.
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static void setDrawableColor(Drawable drawable, int color) {
        // mutate keeps the filter off other views that share the drawable's state; a null drawable
        // is skipped.
        if (drawable != null) drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Outlines a shape drawable with a line of the given colour and width (dp); other drawables are left as they are. */
    public static void setDrawableStroke(Context context, Drawable drawable, int color, int widthDp) {
        if (drawable instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) drawable.mutate()).setStroke(dpToPx(context, widthDp), color);
        }
    }

    /** Tints the view's own background, leaving other views that share the drawable as they are. */
    public static void tintBackground(View view, int color) {
        // A null view is skipped, and a view without a background gets none.
        if (view != null) setDrawableColor(view.getBackground(), color);
    }

    /** The typeface of a font weight ("default", "bold", "light", "medium"). */
    public static Typeface getFont(Context context, String weight) {
        // Only exact lower-case names match, so "Bold" or "default" give Typeface.DEFAULT.
        if ("bold".equals(weight)) return Typeface.DEFAULT_BOLD;
        // medium and light ask for system font families by name; Typeface.create returns a default
        // face where a family is absent.
        if ("medium".equals(weight)) return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        if ("light".equals(weight)) return Typeface.create("sans-serif-light", Typeface.NORMAL);
        return Typeface.DEFAULT;
    }

    /** How many products a page of a product list or search asks for: the config's page size; null without a config (the server's default then). */
    public static Integer getCartLimit() {
        app.model.ConfigRecord config = UserSession.findConfig(Realm.getDefaultInstance());
        return config == null ? null : config.getDefaultPerPage();
    }

    /**
     * How many products a list gathers before it shows them: pages that the filters or the
     * availability thin out are loaded on until this many are there (the config's page size, 20
     * without one).
     */
    public static int getMinProductCount() {
        app.model.ConfigRecord config = UserSession.findConfig(Realm.getDefaultInstance());
        // Here a missing config gives 20, whereas getCartLimit gives null in that case.
        return config == null ? 20 : config.getDefaultPerPage();
    }

    /** A currency code as text (e.g. "EUR"); null for none. */
    public static String toCurrencyString(Object currencyCode) {
        return currencyCode == null ? null : currencyCode.toString();
    }

    /** The variants that can be bought (available for sale, held in the variant's featured field). */
    public static ArrayList<app.model.CartLine> filterAvailable(List<app.model.CartLine> variants) {
        ArrayList<app.model.CartLine> available = new ArrayList<>();
        if (variants != null) {
            for (app.model.CartLine variant : variants) {
                // Null entries and entries not available are dropped; the input list is left as it
                // is.
                if (variant != null && variant.featured) available.add(variant);
            }
        }
        return available;
    }

    /**
     * A product's price as a list shows it: the original price struck through before the price,
     * when there is an original price; each in its colour when one is given, on one line or on
     * two, the price in bold when asked.
     */
    public static CharSequence buildPriceText(String originalPrice, String price, Integer originalColor, Integer priceColor,
                                              boolean oneLine, boolean boldPrice) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder();
        if (!TextUtils.isEmpty(originalPrice)) {
            text.append(originalPrice);
            // The strike-through, and the colour below, cover only the original price because they
            // are set before the separator is appended.
            text.setSpan(new android.text.style.StrikethroughSpan(), 0, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (originalColor != null) {
                text.setSpan(new android.text.style.ForegroundColorSpan(originalColor), 0, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A space keeps both prices on one line; a newline puts the price under the original.
            text.append(oneLine ? " " : "\n");
        }
        // start marks where the price begins, so its colour and bold leave the original price
        // alone.
        int start = text.length();
        // A null price adds nothing, so the text may hold only the struck-through original.
        text.append(price == null ? "" : price);
        if (priceColor != null) {
            text.setSpan(new android.text.style.ForegroundColorSpan(priceColor), start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (boldPrice) {
            // e.g. "$20", "$15", one line and bold give "$20 $15", with "$20" struck through and
            // "$15" in bold.
            text.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** The text a barcode scan read (a product's code to search for), trimmed; "" when nothing was read. */
    public static String handleBarcodeScan(com.google.zxing.integration.android.IntentResult scan) {
        String contents = scan == null ? null : scan.getContents();
        // A cancelled scan has null contents and gives ""; surrounding spaces are trimmed.
        return contents == null ? "" : contents.trim();
    }

    /**
     * The upper end of the price range filter among the filters a search offers (the range group's
     * "max" value); 0 when the filters have no price range.
     */
    public static Float getRangeMinValue(List<app.search.parser.FilterGroup> groups) {
        if (groups != null) {
            for (app.search.parser.FilterGroup group : groups) {
                // Only groups with display type "range" are searched, and the first item labelled
                // "max" ends the search.
                if (group == null || !"range".equals(group.displayType) || group.values == null) continue;
                for (app.search.parser.FilterItem item : group.values) {
                    // The value goes through parseFloatSafe, so unreadable text gives 0.
                    if (item != null && "max".equals(item.label)) return parseFloatSafe(item.value);
                }
            }
        }
        return 0f;
    }

    /** Milliseconds from now until a date (ISO 8601, as the showcases send it); 0 when it has passed or cannot be read. */
    public static long timeUntil(String date) {
        try {
            // DateTime.parse reads ISO 8601 with its offset; a past date gives 0 through max, e.g.
            // a date one minute ahead gives about 60000.
            return TextUtils.isEmpty(date) ? 0L : Math.max(0L, org.joda.time.DateTime.parse(date).getMillis() - System.currentTimeMillis());
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    /** Whether now lies between two dates (ISO 8601); a missing or unreadable date leaves that side open. */
    public static boolean isWithinDateRange(String start, String end) {
        long now = System.currentTimeMillis();
        try {
            // A start still ahead means the range has not begun; an unreadable start is ignored,
            // so only the end can then rule out now.
            if (!TextUtils.isEmpty(start) && org.joda.time.DateTime.parse(start).getMillis() > now) return false;
        } catch (IllegalArgumentException ignored) {
        }
        try {
            // An end already passed means the range is over; e.g. no start and a past end give
            // false.
            if (!TextUtils.isEmpty(end) && org.joda.time.DateTime.parse(end).getMillis() < now) return false;
        } catch (IllegalArgumentException ignored) {
        }
        return true;
    }

    /** The text of a file in the app's assets; null when there is no such file. */
    public static String readAsset(String name) {
        // try-with-resources closes the asset stream on every path, including a read error.
        try (java.io.InputStream in = BelritoApplication.instance.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // The stream is read in 8 KB chunks until read returns -1, so an asset of any size is
            // read whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            // The bytes are decoded as UTF-8, so assets must be stored in that encoding.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The line under a variant's title in the basket: the vendor (store) of its product; null when
     * the product or its vendor is not known, and the caller then shows its default text. The
     * flags say where the line is shown (the basket) and whether the row has an image.
     */
    public static String getVariantDescription(app.model.CartLine line, boolean inBasket, boolean hasImage) {
        // A null line gives null without a lookup.
        app.model.ProductItem product = line == null ? null : UserSession.findItemById(Realm.getDefaultInstance(), line.Lc());
        return product == null || TextUtils.isEmpty(product.brand) ? null : product.brand;
    }

    /** Whether a product's variant picker is left out: a product with a single variant has nothing to choose. */
    public static boolean isVariantSelectionHidden(app.model.ProductItem product) {
        // A product with no variant list also counts as having nothing to choose.
        return product.getVariants() == null || product.getVariants().size() <= 1;
    }

    /** A section title as the screens show it: in upper case. */
    public static String formatTitle(String title) {
        // Upper-casing follows the app's locale, e.g. in Turkish "i" becomes "İ".
        return title == null ? null : title.toUpperCase(getCurrentLocale());
    }

    /** Shows the soft keyboard when it is hidden, hides it when it is shown. */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT shows the keyboard as an implicit request, and HIDE_IMPLICIT_ONLY hides it
        // only when it was not forced, so one forced up by showKeyboard stays up.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** A dialog holding a spinner, not cancellable; the caller shows and dismisses it. */
    public static AlertDialog createLoadingDialog(Context context) {
        // Because it is not cancellable, back does not dismiss it, so the caller must always
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
        // A transparent window background leaves only the spinner visible; the check skips the
        // styling when there is no window.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /** A fragment of the body of a web page, wrapped in a page that fits the screen's width. */
    public static String buildHtmlContent(String content) {
        // The viewport tag scales the page to the device width, and the style keeps images within
        // it; null content gives an empty body.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }

    /** The country of the SIM, else of the network, else of the app's locale (ISO code, upper case). */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country comes first, then the network's, then the locale's; e.g. with no SIM
        // and no network on en-GB the result is "GB".
        String code = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(code) && tm != null) code = tm.getNetworkCountryIso();
        if (TextUtils.isEmpty(code)) code = getCurrentLocale().getCountry();
        // A locale without a country gives "", so the result is never null.
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    /** The name of a country (ISO code) in the app's language. */
    public static String getCountryName(String countryCode) {
        // The name is in the app's language, e.g. "DE" in a German app gives "Deutschland".
        return new Locale("", countryCode == null ? "" : countryCode).getDisplayCountry(getCurrentLocale());
    }

    public static boolean isMultiStoreEnabled() {
        return BelritoApplication.instance.multiStore;
    }

    /** Markets: the customer picks a country, which sets currency (and language) together. */
    public static boolean isMarketSelectionEnabled() {
        // True when AppSetting.isAppKeyEnabled reports the "markets" setting as on.
        return AppSetting.isAppKeyEnabled("markets");
    }

    /** Whether choosing a market also switches to the market's language. */
    public static boolean isMarketLanguageEnabled() {
        // Only the exact text "true" counts; a missing value means off.
        return "true".equals(AppSetting.getSettingValue("markets", "languageEnabled"));
    }

    /**
     * Whether the app setting "ad" is on (a row with that key exists, like AppSetting.isSaEnabled);
     * LoginStatusTask then sends a buyer who just logged in straight to the web checkout.
     */
    public static boolean isAdEnabled() {
        return AppSetting.isAppKeyEnabled("ad");
    }

    /** Keeps the chosen market (country with its currency and language) across launches. */
    public static void saveSelectedMarket(Object country) {
        // The object is stored as Gson JSON under "countryCurrency"; getSelectedMarketCountry
        // later reads its "code" field, so the object must serialise one for the market to apply.
        BelritoApplication.instance.preferences.edit().putString("countryCurrency", new Gson().toJson(country)).commit();
    }

    /**
     * The directives that put Storefront requests in the buyer's context: @inContext with the
     * chosen market's country (when markets are on) and the app's language (when the shop's
     * languages are used); none when neither applies.
     */
    public static List<Directive> getContextDirectives() {
        ArrayList<Directive> directives = new ArrayList<>();
        // The country is used only with markets on; a market without a code gives null.
        String country = isMarketSelectionEnabled() ? getSelectedMarketCountry() : null;
        // The language is upper-cased and '-' becomes '_', e.g. "pt-br" becomes "PT_BR".
        String language = AppSetting.isShopifyLocaleEnabled() && !TextUtils.isEmpty(getLanguage())
                ? getLanguage().toUpperCase(Locale.ROOT).replace('-', '_') : null;
        // One @inContext directive carries both values; when only one is known, the other goes in
        // as null.
        if (country != null || language != null) directives.add(Directive.inContext(country, language));
        return directives;
    }

    /** The country code of the market saved by saveSelectedMarket, or null. */
    private static String getSelectedMarketCountry() {
        JSONObject market = parseJson(BelritoApplication.instance.preferences.getString("countryCurrency", null));
        // optString with a null fallback gives null when there is no code, and an empty code also
        // gives null.
        String code = market == null ? null : market.optString("code", null);
        return TextUtils.isEmpty(code) ? null : code.toUpperCase(Locale.ROOT);
    }

    /**
     * The product metafields that the app's settings read: those named by the conditions of the
     * pre-order rules, each once. Empty when the settings name none.
     */
    /** The metafields product queries ask for: those of {@link #getMetafieldIdentifiers()}. */
    public static List<ApiModels.Identifier> getProductMetafields() {
        // A new list of the wider Identifier type, holding the same metafield identifiers.
        return new ArrayList<>(getMetafieldIdentifiers());
    }

    public static List<ApiModels.MetafieldIdentifier> getMetafieldIdentifiers() {
        // Keyed by title, a dot and description, so a metafield that several conditions name is
        // kept once, in the order first seen; e.g. "custom" and "preorder" give the key
        // "custom.preorder".
        LinkedHashMap<String, ApiModels.MetafieldIdentifier> identifiers = new LinkedHashMap<>();
        String rulesJson = AppSetting.getSettingValue("pre-order", "preOrders");
        if (!TextUtils.isEmpty(rulesJson)) {
            try {
                GsonBuilder gson = new GsonBuilder();
                // The rules hold date-times, so Joda's converter is registered before parsing.
                gson.registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter());
                ArrayList<PreOrderRule> rules = gson.create().fromJson(rulesJson, new TypeToken<ArrayList<PreOrderRule>>() {}.getType());
                if (rules != null) {
                    for (PreOrderRule rule : rules) {
                        // Rules without conditions add nothing, and neither do conditions on other
                        // fields or with an empty title or description.
                        if (rule.getConditions() == null) continue;
                        for (FilterCondition condition : rule.getConditions()) {
                            FilterCondition.Metafield metafield = condition.getMetafield();
                            if ("metafield".equals(condition.getField()) && metafield != null
                                    && !TextUtils.isEmpty(metafield.getTitle()) && !TextUtils.isEmpty(metafield.getDescription())) {
                                identifiers.put(metafield.getTitle() + "." + metafield.getDescription(),
                                        new ApiModels.MetafieldIdentifier(metafield.getTitle(), metafield.getDescription()));
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Rules that cannot be read name no metafields.
            }
        }
        // Empty when the setting is missing or unreadable, and never null.
        return new ArrayList<>(identifiers.values());
    }

    /**
     * A product's "add to cart": the variant chosen in the variant picker (the only one, when the
     * product has one) goes into the basket in the amount shown, the add is tracked under the
     * place it came from and animated, and the basket's listeners are told. Without a chosen
     * variant the page scrolls to the picker and the customer is asked to choose.
     */
    public static void handleVariantAction(Activity activity, View addToCartView, app.model.ProductItem product, android.widget.TextView amountView,
                                           com.belrito.base.CommonVariant variantHelper, com.airbnb.lottie.LottieAnimationView animation,
                                           View scrollView, View variantView, String source) {
        // A null product does nothing: no dialog and no add.
        if (product == null) return;
        app.model.CartLine variant = variantHelper != null ? variantHelper.selectedVariant : null;
        // A product with exactly one variant uses it when none was picked, so the customer need
        // not choose.
        if (variant == null && product.getVariants() != null && product.getVariants().size() == 1) {
            variant = (app.model.CartLine) product.getVariants().get(0);
        }
        if (variant == null) {
            // The page scrolls to the top of the picker before the warning, so the picker is in
            // view when the dialog closes.
            if (scrollView != null && variantView != null) scrollView.scrollTo(0, variantView.getTop());
            new AppDialogs(activity).showWarningDialog(activity.getString(R.string.product_detail_choose_variant),
                    activity.getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
            return;
        }
        int quantity = 1;
        if (amountView != null && !TextUtils.isEmpty(amountView.getText())) {
            try {
                // The amount is read as a whole number of at least 1: "abc" keeps 1, "0" becomes 1
                // and "3" gives 3.
                quantity = Math.max(1, Integer.parseInt(amountView.getText().toString().trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        // The add comes before tracking and the event, so listeners that read the basket already
        // see the new line.
        BelritoApplication.instance.addToCart(variant.productId, quantity);
        EventTracker.getInstance().trackAddToCart(product, variant, quantity, source);
        if (animation != null) animation.playAnimation();
        // The null-carrying CartUpdateEvent is posted on the default EventBus to every registered
        // subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.CartUpdateEvent(null));
    }

    /**
     * Adds the variant picked in a variant list dialog to the basket: names are the titles the
     * dialog listed, position the one picked (the product's variant at that position); one piece
     * goes in, tracked under source, and the basket's listeners are told.
     */
    public static void addVariantToCart(Context context, app.model.ProductItem product, int position, String[] names, String source) {
        // position must lie within the product's variants, or get throws
        // IndexOutOfBoundsException.
        app.model.CartLine variant = (app.model.CartLine) product.getVariants().get(position);
        BelritoApplication.instance.addToCart(variant.productId, 1);
        EventTracker.getInstance().trackAddToCart(product, variant, 1, source);
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.CartUpdateEvent(null));
    }

    /**
     * The loyalty programme's page for the logged-in customer: the programme's script of the loyalty
     * domain (the page's base URL) with the session token and secret the backend gave and the customer.
     */
    public static String buildLoyaltyHtml(Context context, String token) {
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        String secret = BelritoApplication.instance.loyaltySecret;
        // The token, secret and customer values are HTML-escaped before they go into attributes. A
        // null token is written as "null" through String.valueOf; a missing secret or customer
        // value is written as empty.
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + "<div id=\"loyalty\"></div><script src=\"/loyalty.js\" data-token=\"" + TextUtils.htmlEncode(String.valueOf(token))
                + "\" data-secret=\"" + TextUtils.htmlEncode(secret == null ? "" : secret)
                + "\" data-customer-id=\"" + TextUtils.htmlEncode(customer == null || customer.H9() == null ? "" : customer.H9())
                + "\" data-customer-email=\"" + TextUtils.htmlEncode(customer == null || customer.Q0() == null ? "" : customer.Q0())
                + "\" data-language=\"" + getLanguage() + "\"></script></body></html>";
    }

    /** saveCustomer under another name: the customer's details after a profile update. */
    public static void updateCustomer(String customerId, String firstName, String lastName, String email, String phone) {
        saveCustomer(customerId, firstName, lastName, email, phone);
    }

    /**
     * Stores the logged-in customer: in the stored user (PersonName: nickname the customer id, title the
     * e-mail, suffix the phone, beside the token that the login stored) and in the preferences.
     */
    public static void saveCustomer(String customerId, String firstName, String lastName, String email, String phone) {
        // All writes happen in one transaction on the default Realm; an existing user is updated,
        // otherwise a new one is created first.
        Realm realm = Realm.getDefaultInstance();
        PersonName user = UserSession.findUserInfo(realm);
        realm.beginTransaction();
        if (user == null) {
            user = new PersonName();
            user.k0(1);
        }
        user.k5(customerId);
        user.jb(firstName);
        user.b7(lastName);
        user.o1(email);
        user.e1(phone);
        // copyToRealmOrUpdate inserts a new object or overwrites the stored one with the same
        // primary key.
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        // The preferences are updated after the commit, with the same values.
        updateCustomerInfo(customerId, firstName, lastName, email, phone);
    }

    /** Stores the customer's details as the backend knows them. */
    public static void updateCustomerInfo(String customerId, String firstName, String lastName, String email, String phone) {
        SharedPreferences.Editor edit = BelritoApplication.instance.sharedPreferences.edit();
        // Names and phone are always written, and putString with null removes the stored value;
        // the e-mail is written only when not empty, so an update without one keeps the stored
        // e-mail.
        edit.putString("customerId", customerId).putString("firstName", firstName).putString("lastName", lastName)
                .putString("phone", phone);
        if (!TextUtils.isEmpty(email)) edit.putString("email", email);
        edit.apply();
    }

    /** Keeps the splash image that the config names, in the app's files, for the next launch; then runs next. */
    public static void saveSplashImage(Context context, Bitmap bitmap, Runnable next) throws IOException {
        // The same file is overwritten on each save.
        File file = new File(context.getFilesDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // next runs only after the stream is closed, so the image is complete on disk; a write
        // error throws and skips next.
        if (next != null) next.run();
    }

    /** Hands the access token to the callback on the main thread (a failure when there is no token). */
    public static void runOnMainThread(final String token, final AuthCallback callback) {
        // The callback always runs later on the main thread, even when this is called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty or null token gives success false, and the token is passed on as it is.
                callback.onResult(!TextUtils.isEmpty(token), token);
            }
        });
    }

    // ---- Screens by name

    /** The menu the home screen uses, from the theme: "LEFT_MENU" (drawer) or "TAB_BAR". */
    public static String getHomeMenuType() {
        ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
        // No theme, or an empty value, falls back to the drawer menu.
        return theme == null || TextUtils.isEmpty(theme.getSku()) ? "LEFT_MENU" : theme.getSku();
    }

    /**
     * The activity of a screen name ("basket", "checkout", "login", "productDetail", "showPhoto", "chat",
     * "filter", "blog", "search", "loyalty", a product list menu type, or a home menu type); null when no such screen is in the app, unless orHome
     * asks for the home screen then.
     */
    public static Class<?> getActivityClass(String name, boolean orHome) {
        String className;
        // Names map to fixed class names loaded with Class.forName, so a screen that is not in the
        // build is only found out at run time.
        if ("TAB_BAR".equals(name)) className = "com.belrito.theme1.activity.Theme1MainTabbarActivity";
        else if ("LEFT_MENU".equals(name)) className = "com.belrito.theme1.activity.Theme1MainActivity";
        else if ("basket".equals(name)) className = "com.belrito.base.activity.CommonBasketActivity";
        else if ("login".equals(name)) className = "com.belrito.base.activity.CommonLoginActivity";
        else if ("productDetail".equals(name)) className = "com.belrito.theme1.activity.Theme1ProductDetailActivity";
        else if ("checkout".equals(name)) className = "com.belrito.base.activity.CommonCheckoutActivity";
        else if ("showPhoto".equals(name)) className = "com.belrito.base.activity.Theme2ShowPhotoActivity";
        else if ("chat".equals(name)) className = "com.belrito.base.activity.chat.MessageScreenActivity";
        else if ("filter".equals(name)) className = "com.belrito.base.activity.IntegrationSearchFilterActivity";
        else if ("blog".equals(name)) className = "com.belrito.base.activity.BlogArticleDetailActivity";
        else if ("search".equals(name)) className = "com.belrito.base.activity.IntegrationSearchFilterActivity";
        else if ("loyalty".equals(name)) className = "com.belrito.base.activity.CommonLoyaltyActivity";
        // the product list menu types, when the list isn't shown in the home screen's container
        else if ("category".equals(name) || "all_product".equals(name) || "favorites".equals(name)
                || "recently_viewed".equals(name)) className = "com.belrito.base.activity.CommonCategoryActivity";
        else className = null;
        try {
            // A class that is not in the build throws ClassNotFoundException and is treated like
            // an unknown name.
            if (className != null) return Class.forName(className);
        } catch (ClassNotFoundException ignored) {
        }
        // With orHome the drawer home screen stands in, e.g. getActivityClass("chat", true)
        // without a chat screen gives Theme1MainActivity. Asking for LEFT_MENU itself never
        // recurses.
        return orHome && !"LEFT_MENU".equals(name) ? getActivityClass("LEFT_MENU", false) : null;
    }

    /**
     * The fragment of a content or menu type ("product"/"CATEGORY"/"ALL_PRODUCT"/"FAVORITES"/"RECENTLY_VIEWED",
     * "ALL_COLLECTION" (the theme's collections screen type), "order"/"MY_ORDER",
     * "profile"/"MY_ACCOUNT", "more"/"MORE_TAB", "GROUP", "page"/"ABOUT", "url", "showcase",
     * "blog", "notification"), with its arguments; null for a type that has no fragment in the app.
     * The flag tells a theme's own screen (opened from a showcase or the action bar) from a common one.
     */
    public static com.belrito.base.fragment.BaseFragment createFragment(String type, boolean themed, Activity activity, Bundle args) {
        // The type is lower-cased with Locale.ROOT, so "CATEGORY" and "category" reach the same
        // case.
        String name = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String className;
        switch (name) {
            case "product": case "category": case "all_product": case "favorites": case "recently_viewed":
                className = "com.belrito.theme1.fragment.Theme1CategoryFragment";
                break;
            case "all_collection":
                // the theme's layout of the collections screen, TYPE1 to TYPE4
                ProductData theme = UserSession.findProductData(Realm.getDefaultInstance());
                // The theme's category value picks the layout, e.g. "TYPE3" gives
                // AllCollectionType3Fragment; no value gives TYPE1.
                String layout = theme == null || theme.getCategory() == null ? "TYPE1" : theme.getCategory();
                className = "com.belrito.base.fragment.AllCollectionType" + layout.replace("TYPE", "") + "Fragment";
                break;
            case "search": case "loyalty": case "basket":
                // screens of their own (getActivityClass)
                return null;
            case "order": case "my_order":
                className = "com.belrito.base.fragment.CommonOrderFragment";
                break;
            case "profile": case "my_account":
                className = "com.belrito.base.fragment.CommonProfileFragment";
                break;
            case "more": case "more_tab":
                className = "com.belrito.base.fragment.CommonMoreMenuFragment";
                break;
            case "group":
                className = "com.belrito.base.fragment.CommonGroupMenuFragment";
                break;
            case "page": case "about":
                className = "com.belrito.base.fragment.CommonPageFragment";
                break;
            default:
                // Other types name a class by convention, e.g. "blog" gives CommonBlogFragment and
                // "notification" gives CommonNotificationFragment; toCapitalize lower-cases all
                // but the first letter.
                className = "com.belrito.base.fragment.Common" + toCapitalize(name) + "Fragment";
                break;
        }
        try {
            com.belrito.base.fragment.BaseFragment fragment = (com.belrito.base.fragment.BaseFragment)
                    Class.forName(className, true, activity.getClassLoader()).newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static void startScreen(Context context, Class<?> screen, Intent extras) {
        // A null class, e.g. from getActivityClass without orHome, starts nothing.
        if (screen == null) return;
        // setClass changes the given intent in place, so its extras and flags go along.
        Intent intent = extras.setClass(context, screen);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a web address in the browser (or the app that takes it); nothing happens when no app takes it. */
    public static void openUrl(Context context, String url) {
        // An empty or null URL starts nothing.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app takes the URL, ActivityNotFoundException is thrown and swallowed.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * A product link of the shop's site (tapped in webView) opened in the app: the home screen
     * opens the product, as a launch link does.
     */
    public static void openProduct(Activity activity, String productId, String url, List<String> ignoredUrls, android.webkit.WebView webView, boolean newTask) {
        Intent intent = new Intent().putExtra("productId", productId).putExtra("launchUrl", url);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The home class comes from the theme's menu type with orHome, so a home screen is found
        // whichever menu the theme uses.
        startScreen(activity, getActivityClass(getHomeMenuType(), true), intent);
    }

    /**
     * A collection link of the shop's site (tapped in webView) opened in the app: the home screen
     * opens the collection.
     */
    public static void openCollection(Activity activity, String collectionId, String url, List<String> ignoredUrls, android.webkit.WebView webView, boolean newTask) {
        // The collection id travels under "categoryId", beside the link under "launchUrl".
        Intent intent = new Intent().putExtra("categoryId", collectionId).putExtra("launchUrl", url);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startScreen(activity, getActivityClass(getHomeMenuType(), true), intent);
    }

    public static void openLogin(Activity activity) {
        startScreen(activity, getActivityClass("login", false), new Intent());
    }

    /** The login screen, on its sign-up form. */
    public static void openRegister(Activity activity) {
        startScreen(activity, getActivityClass("login", false), new Intent().putExtra("register", true));
    }

    /** A blog or article link of the shop's site, shown on the article screen. */
    public static void openBlogLink(Uri uri, Activity activity, Boolean newTask) {
        // A null uri puts a null "url" extra.
        Intent intent = new Intent().putExtra("url", uri == null ? null : uri.toString());
        // Boolean.TRUE.equals treats a null flag as false.
        if (Boolean.TRUE.equals(newTask)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startScreen(activity, getActivityClass("blog", false), intent);
    }

    public static void openChatList(Activity activity) {
        startScreen(activity, com.belrito.base.activity.chat.ChatListScreen.class, new Intent());
    }

    /** The chat for a logged-in customer; else the login screen, which opens the chat after login (a login with no "from"). */
    public static void openChatOrLogin(Context context) {
        // customerLoggedIn may be null, and only TRUE counts as logged in.
        if (Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
            startScreen(context, getActivityClass("chat", false), new Intent());
        } else {
            startScreen(context, getActivityClass("login", false), new Intent());
        }
    }

    /**
     * The product list with search and filters: its layout type ("TYPE1", a showcase's corner
     * type), the search text (a query or a scanned code), its title, a tag and a vendor to filter
     * by, and where it was opened from ("SHOWCASE", a content type).
     */
    public static void openSearchFilter(Context context, String cornerType, String query, String title, String tag, String vendor, String source) {
        // Null arguments go in as null extras.
        Intent intent = new Intent().putExtra("cornerType", cornerType).putExtra("query", query).putExtra("title", title)
                .putExtra("tag", tag).putExtra("vendor", vendor).putExtra("source", source);
        startScreen(context, getActivityClass("filter", false), intent);
    }

    /**
     * The search results (the product list with search and filters) for a path of the shop's site,
     * started with the given intent (which may already name the category): the path as the search
     * text, its title, the chosen filters, the sort and the showcase it was opened from.
     */
    public static void startSearchResults(Context context, String path, String title, ArrayList filters, app.model.SortOption sortKey, String showcaseId, Intent intent) {
        // The given intent is changed and reused, so extras already set on it stay.
        intent.putExtra("query", path).putExtra("title", title).putExtra("selectedFilterList", filters)
                .putExtra("sortKey", sortKey).putExtra("showcaseId", showcaseId);
        startScreen(context, getActivityClass("filter", false), intent);
    }

    /**
     * The backend answered 404: what the screen shows no longer exists there. The user is told and
     * the screen closes when the alert is confirmed.
     */
    public static void handleNotFound(Activity activity) {
        // The button text is upper-cased in the default locale.
        new AppDialogs(activity).showWarningDialog(activity.getString(R.string.ann_error_has_occured),
                activity.getString(R.string.button_title_ok).toUpperCase(), activity::finish, false);
    }

    /** Whether a countdown timer is set up for the category with this code (id). */
    public static boolean containsCode(String categoryCode) {
        return findByCode(BelritoApplication.instance.countdownTimers, categoryCode) != null;
    }

    /** The countdown timer of the category with this code (id) in the list, or null. */
    public static app.model.CountDownTimerModel findByCode(List<app.model.CountDownTimerModel> timers, String categoryCode) {
        if (timers == null || categoryCode == null) return null;
        for (app.model.CountDownTimerModel timer : timers) {
            // The first timer whose categoryId equals the code wins; null timers are skipped.
            if (timer != null && categoryCode.equals(timer.categoryId)) return timer;
        }
        return null;
    }

    /** The colour of primary buttons: the theme's primary colour. */
    public static int getButtonColor() {
        return getPrimaryColor();
    }

    /** Colours a button's own background with the given colour. */
    public static void applyButtonColor(View button, int color) {
        tintBackground(button, color);
    }

    /** The pick-up location the customer chose, kept in the preferences; null before a choice. */
    public static app.model.PickupOption getPickUpLocation() {
        String json = BelritoApplication.instance.preferences.getString("pickUpLocation", null);
        // The stored JSON is read back with Gson as a PickupOption; nothing is stored until a
        // choice is saved.
        return json == null ? null : new Gson().fromJson(json, app.model.PickupOption.class);
    }

    /** The handle of the chosen pick-up location; null before a choice. */
    public static String getPickUpHandle() {
        app.model.PickupOption location = getPickUpLocation();
        return location != null ? location.getHandle() : null;
    }

    public static void setPickUpLocation(app.model.PickupOption location) {
        // Stored as Gson JSON under "pickUpLocation", the key getPickUpLocation reads; a null
        // location is written as "null", which reads back as null.
        BelritoApplication.instance.preferences.edit().putString("pickUpLocation", new Gson().toJson(location)).apply();
    }

    public static void clearPickUpLocation() {
        BelritoApplication.instance.preferences.edit().remove("pickUpLocation").apply();
    }

    /** Keeps the pick-up option the customer chose (as the chosen pick-up location). */
    public static void savePickUpSelection(app.model.PickupOption option) {
        // Writes the same key as setPickUpLocation, so either can save the choice.
        BelritoApplication.instance.preferences.edit().putString("pickUpLocation", new Gson().toJson(option)).apply();
    }

    /** Forgets the chosen pick-up location. */
    public static void clearPickupSelection() {
        clearPickUpLocation();
    }

    /**
     * A shop page's URL in the app's language: with withLocale, the language goes on as the locale
     * query parameter (an empty URL stays as it is).
     */
    public static String appendLocale(String url, boolean withLocale) {
        // Without withLocale, or for an empty URL, the URL is returned unchanged.
        if (TextUtils.isEmpty(url) || !withLocale) {
            return url;
        }
        // e.g. "/pages/about" with the language "de" gives "/pages/about?locale=de".
        return Uri.parse(url).buildUpon().appendQueryParameter("locale", getLanguage()).build().toString();
    }

    /** Opens the login screen from activity. */
    public static void startLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.belrito.base.activity.CommonLoginActivity.class));
    }

    /** Opens the sign-up screen from activity. */
    public static void startSignupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, com.belrito.base.activity.CommonSignUpActivity.class));
    }

    /** Opens the home screen with the tab bar (its menu) from context, on top of the screens open. */
    public static void openTabbarMenu(android.content.Context context) {
        Class<?> tabbar = getActivityClass("TAB_BAR", false);
        if (tabbar != null) {
            // CLEAR_TOP reuses a tab-bar screen already in the task and closes the screens above
            // it.
            context.startActivity(new Intent(context, tabbar).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
