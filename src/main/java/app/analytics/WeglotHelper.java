package app.analytics;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CatalogItem;
import java.util.ArrayList;
import java.util.List;

import app.model.AppSetting;
import app.model.CartLine;
import app.model.ContactLink;
import app.model.MenuItem;
import app.model.ProductGroup;
import app.model.ProductItem;
import app.model.Setting2;
import app.model.ShowcaseItem;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * Translates the shop's texts (menus, products, showcases, fast actions) into the chosen language
 * through Weglot's words API or LangShop. Each text goes as a JsonKeyEntry whose key says where it
 * sits ("menu:2:name"); the answer comes back as entries with the same keys, which the apply
 * methods write into the objects.
 */
public class WeglotHelper {
    private static final String WEGLOT_API = "https://api.weglot.com";
    private static RequestQueue requestQueue;

    /** Whether texts are translated: a translation service is set up and a language other than the shop's is chosen. */
    public static boolean isWeglotEnabled() {
        if (!AppSetting.isWeglotEnabled() && !AppSetting.isLangshopEnabled()) {
            return false;
        }
        String from = getSourceLanguage();
        return TextUtils.isEmpty(from) || !from.equalsIgnoreCase(AppSetting.getLanguageCode());
    }

    /** The shop's own language, as the language settings stored it. */
    public static String getSourceLanguage() {
        return BelritoApplication.instance.preferences.getString("defaultLanguageCode", "");
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BelritoApplication.instance);
        }
        return requestQueue;
    }

    /** Weglot's translate endpoint with the shop's API key. */
    public static String getTranslateUrl() {
        return WEGLOT_API + "/translate?api_key=" + AppSetting.getWeglotApiKey();
    }

    /** Weglot's project settings (source and enabled languages); empty without an API key. */
    public static String getLanguagesUrl() {
        String key = AppSetting.getWeglotApiKey();
        return TextUtils.isEmpty(key) ? "" : WEGLOT_API + "/projects/settings?api_key=" + key;
    }

    public static ArrayList<JsonKeyEntry> buildMenuItems(List<MenuItem> menus) {
        ArrayList<JsonKeyEntry> entries = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            add(entries, "menu", "keyName", menus.get(i).name, i, 0, 0);
        }
        return entries;
    }

    public static ArrayList<JsonKeyEntry> buildFastActionItems(ContactLink link) {
        ArrayList<JsonKeyEntry> entries = new ArrayList<>();
        if (link.primary != null) {
            add(entries, "fastAction", "keyName", link.primary.f(), 0, 0, 0);
        }
        if (link.secondary != null) {
            add(entries, "fastAction", "keyName", link.secondary.f(), 1, 0, 0);
        }
        return entries;
    }

    /** The product's name, description, option names and option values. */
    public static ArrayList<JsonKeyEntry> buildProductItems(ProductItem product, int index) {
        ArrayList<JsonKeyEntry> entries = new ArrayList<>();
        add(entries, "product", "keyName", product.name, index, 0, 0);
        add(entries, "product", "keyDesc", product.htmlDescription, index, 0, 0);
        if (product.variantTypes != null) {
            for (int j = 0; j < product.variantTypes.size(); j++) {
                add(entries, "product", "keyVariantType", product.variantTypes.get(j).name, index, j, 0);
            }
        }
        if (product.variants != null) {
            for (int j = 0; j < product.variants.size(); j++) {
                CartLine variant = product.variants.get(j);
                if (variant.variants != null) {
                    for (int k = 0; k < variant.variants.size(); k++) {
                        add(entries, "product", "keyVariantInfo", variant.variants.get(k).value, index, j, k);
                    }
                }
            }
        }
        return entries;
    }

    /** The title of each showcase and the title and subtitle of its items. */
    public static ArrayList<JsonKeyEntry> buildShowcaseItems(List showcases) {
        ArrayList<JsonKeyEntry> entries = new ArrayList<>();
        for (int i = 0; i < showcases.size(); i++) {
            ProductGroup group = (ProductGroup) showcases.get(i);
            add(entries, "showcase", "keyName", group.getTitle(), i, 0, 0);
            if (group.getSubItems() != null) {
                for (int j = 0; j < group.getSubItems().size(); j++) {
                    ShowcaseItem item = group.getSubItems().get(j);
                    add(entries, "showcase", "keyItemTitle", item.title, i, j, 0);
                    add(entries, "showcase", "keyItemSubtitle", item.subtitle, i, j, 0);
                }
            }
        }
        return entries;
    }

    private static void add(ArrayList<JsonKeyEntry> entries, String type, String key, String text, int index, int variantIndex, int infoIndex) {
        if (!TextUtils.isEmpty(text)) {
            entries.add(new JsonKeyEntry(type, key, text, index, variantIndex, infoIndex));
        }
    }

    /** Sends the texts to Weglot's words API; the callback gets the answer as a JSONObject. */
    public static void sendWordsRequest(String url, ArrayList<JsonKeyEntry> entries, ResultCallback callback) {
        try {
            JSONArray words = new JSONArray();
            for (JsonKeyEntry entry : entries) {
                words.put(new JSONObject().put("w", entry.value).put("t", 1));
            }
            JSONObject body = new JSONObject()
                    .put("l_from", getSourceLanguage())
                    .put("l_to", AppSetting.getLanguageCode())
                    .put("request_url", BelritoApplication.instance.getPackageName())
                    .put("words", words);
            send(url, body, callback);
        } catch (JSONException e) {
            callback.onResult(false);
        }
    }

    /** Sends the texts to LangShop, keyed by position; the callback gets the answer as a JSONObject. */
    public static void sendTranslateRequest(String url, ArrayList<JsonKeyEntry> entries, ResultCallback callback) {
        try {
            JSONObject texts = new JSONObject();
            for (int i = 0; i < entries.size(); i++) {
                texts.put(String.valueOf(i), entries.get(i).value);
            }
            JSONObject body = new JSONObject()
                    .put("source", getSourceLanguage())
                    .put("target", AppSetting.getLanguageCode())
                    .put("texts", texts);
            send(url, body, callback);
        } catch (JSONException e) {
            callback.onResult(false);
        }
    }

    private static void send(String url, JSONObject body, ResultCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> callback.onResult(true, response),
                error -> callback.onResult(false));
        getRequestQueue().add(request);
    }

    /** Weglot's answer: to_words in the order the words were sent. Untranslated texts stay as they were. */
    public static ArrayList<JsonKeyEntry> applyWordTranslations(JSONObject json, ArrayList items) {
        ArrayList<JsonKeyEntry> translated = new ArrayList<>();
        JSONArray words = json != null ? json.optJSONArray("to_words") : null;
        for (int i = 0; i < items.size(); i++) {
            JsonKeyEntry entry = (JsonKeyEntry) items.get(i);
            String text = words != null && i < words.length() ? words.optString(i, entry.value) : entry.value;
            translated.add(new JsonKeyEntry(entry.type, entry.key, text, entry.index, entry.variantIndex, entry.infoIndex));
        }
        return translated;
    }

    /** LangShop's answer: the texts under the positions they were sent at. Untranslated texts stay as they were. */
    public static ArrayList<JsonKeyEntry> applyTranslations(JSONObject json, ArrayList items) {
        ArrayList<JsonKeyEntry> translated = new ArrayList<>();
        JSONObject texts = json != null ? json.optJSONObject("texts") : null;
        for (int i = 0; i < items.size(); i++) {
            JsonKeyEntry entry = (JsonKeyEntry) items.get(i);
            String text = texts != null ? texts.optString(String.valueOf(i), entry.value) : entry.value;
            translated.add(new JsonKeyEntry(entry.type, entry.key, text, entry.index, entry.variantIndex, entry.infoIndex));
        }
        return translated;
    }

    public static void applyFastActionNames(ContactLink link, ArrayList entries) {
        for (Object item : entries) {
            JsonKeyEntry entry = (JsonKeyEntry) item;
            Setting2 action = entry.index == 0 ? link.primary : link.secondary;
            if ("fastAction".equals(entry.type) && action != null) {
                action.g(entry.value);
            }
        }
    }

    public static void applyMenuNames(List<MenuItem> menus, ArrayList entries) {
        for (Object item : entries) {
            JsonKeyEntry entry = (JsonKeyEntry) item;
            if ("menu".equals(entry.type) && entry.index < menus.size()) {
                menus.get(entry.index).name = entry.value;
            }
        }
    }

    public static void applyShowcaseNames(List showcases, ArrayList entries) {
        for (Object item : entries) {
            JsonKeyEntry entry = (JsonKeyEntry) item;
            if (!"showcase".equals(entry.type) || entry.index >= showcases.size()) {
                continue;
            }
            ProductGroup group = (ProductGroup) showcases.get(entry.index);
            if ("keyName".equals(entry.key)) {
                group.setTitle(entry.value);
            } else if (group.getSubItems() != null && entry.variantIndex < group.getSubItems().size()) {
                ShowcaseItem showcaseItem = group.getSubItems().get(entry.variantIndex);
                if ("keyItemTitle".equals(entry.key)) {
                    showcaseItem.title = entry.value;
                } else if ("keyItemSubtitle".equals(entry.key)) {
                    showcaseItem.subtitle = entry.value;
                }
            }
        }
    }

    /** Puts the translated names onto the collections (catalog items) at the entries' positions. */
    public static void applyCollectionNames(List collections, ArrayList<JsonKeyEntry> entries) {
        for (JsonKeyEntry entry : entries) {
            if ("keyName".equals(entry.key) && entry.index < collections.size()) {
                ((CatalogItem) collections.get(entry.index)).setName(entry.value);
            }
        }
    }

    /** Another name of applyCollectionNames. */
    public static void buildCollectionItems(ArrayList collections, ArrayList entries) {
        applyCollectionNames(collections, entries);
    }
}
