package app.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.model.AppSetting;
import app.model.CartLine;
import app.model.ProductItem;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * Translates the texts of a list of products (names, descriptions, option names and values) in
 * one request to the translation service in use, and writes the translations into the products.
 */
public class ProductImage {

    /** The callback gets true and the list, translated, or false when no translation came. */
    public static void translateList(final List products, final ResultCallback callback) {
        final ArrayList<JsonKeyEntry> entries = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            entries.addAll(WeglotHelper.buildProductItems((ProductItem) products.get(i), i));
        }
        if (entries.isEmpty()) {
            callback.onResult(true, products);
            return;
        }
        final boolean langShop = AppSetting.isLangshopEnabled();
        ResultCallback answer = new ResultCallback() {
            @Override
            public void onResult(boolean success, Object... result) {
                if (!success || result == null || result.length == 0 || !(result[0] instanceof JSONObject)) {
                    callback.onResult(false);
                    return;
                }
                JSONObject json = (JSONObject) result[0];
                applyProductNames(products, langShop ? WeglotHelper.applyTranslations(json, entries)
                        : WeglotHelper.applyWordTranslations(json, entries));
                callback.onResult(true, products);
            }
        };
        if (langShop) {
            WeglotHelper.sendTranslateRequest("https://api.langshop.app/translate", entries, answer);
        } else {
            WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), entries, answer);
        }
    }

    static void applyProductNames(List products, ArrayList<JsonKeyEntry> entries) {
        for (JsonKeyEntry entry : entries) {
            if (!"product".equals(entry.type) || entry.index >= products.size()) {
                continue;
            }
            ProductItem product = (ProductItem) products.get(entry.index);
            if ("keyName".equals(entry.key)) {
                product.name = entry.value;
            } else if ("keyDesc".equals(entry.key)) {
                product.htmlDescription = entry.value;
            } else if ("keyVariantType".equals(entry.key) && product.variantTypes != null
                    && entry.variantIndex < product.variantTypes.size()) {
                product.variantTypes.get(entry.variantIndex).name = entry.value;
            } else if ("keyVariantInfo".equals(entry.key) && product.variants != null
                    && entry.variantIndex < product.variants.size()) {
                CartLine variant = product.variants.get(entry.variantIndex);
                if (variant.variants != null && entry.infoIndex < variant.variants.size()) {
                    variant.variants.get(entry.infoIndex).value = entry.value;
                }
            }
        }
    }
}
