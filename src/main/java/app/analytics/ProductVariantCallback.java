/*
 * Merges translations into a single product. The JSON response and keyList go through
 * WeglotHelper.applyWordTranslations, and each returned entry of type product updates the name,
 * the HTML description, a variant type name, or an entry reached through a variant. The product is
 * changed in place and forwarded, with true even when the request failed.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.CartLine;
import app.model.NamedEntity;
import app.model.ProductItem;
import app.model.VariantInfo;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * ResultCallback that applies translations to a single product and forwards the updated product.
 */
public class ProductVariantCallback implements ResultCallback {

    public final ArrayList keyList;

    public final ProductItem product;

    public final ResultCallback callback;

    public ProductVariantCallback(ArrayList keyList, ProductItem product, ResultCallback callback) {
        this.keyList = keyList;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            // On success, result[0] is cast to JSONObject, so it must carry the translation
            // response.
            ArrayList<JsonKeyEntry> modifiedList = WeglotHelper.applyWordTranslations((JSONObject) result[0], keyList);
            ProductItem modifiedProduct = product;
            for (JsonKeyEntry entry : modifiedList) {
                if (entry.type.equals("product")) {
                    // keyName and keyDesc change the product itself. The variant keys use
                    // entry.variantIndex, and keyVariantInfo also uses entry.infoIndex, so those
                    // indexes must fall inside the product's lists.
                    if (entry.key.equals("keyName")) {
                        String translatedTitle = entry.value;
                        modifiedProduct.setName(translatedTitle);
                    } else if (entry.key.equals("keyDesc")) {
                        String desc = entry.value;
                        modifiedProduct.setHtmlDescription(desc);
                    } else if (entry.key.equals("keyVariantType")) {
                        ((NamedEntity) modifiedProduct.getVariantTypes().get(entry.variantIndex)).setName(entry.value);
                    } else if (entry.key.equals("keyVariantInfo")) {
                        ((VariantInfo) ((CartLine) modifiedProduct.getVariants().get(entry.variantIndex))
                                .r0().get(entry.infoIndex)).w(entry.value);
                    }
                }
            }
            callback.onResult(true, modifiedProduct);
        } else {
            callback.onResult(true, product);
        }
    }
}
