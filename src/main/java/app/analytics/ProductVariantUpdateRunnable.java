/*
 * Main-thread step behind HandlerPostCallback that merges translations into a list of products.
 * Entries of type product from WeglotHelper.applyWordTranslations are matched to a product by
 * entry.index, and variant-level entries also by variantIndex and infoIndex. The list is changed
 * in place and then forwarded to the callback.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.CartLine;
import app.model.NamedEntity;
import app.model.ProductItem;
import app.model.VariantInfo;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

public final class ProductVariantUpdateRunnable implements Runnable {
    /**
     * Success flag of the translation request; false skips all merging.
     */
    public final boolean keyFlag;
    public final Object[] args;
    public final ArrayList keyList;
    public final List targetList;
    public final ResultCallback callback;

    @Override public final void run() {
        boolean keyFlag = this.keyFlag;
        Object[] args = this.args;
        ArrayList keyList = this.keyList;
        List targetList = this.targetList;
        ResultCallback callback = this.callback;
        if (keyFlag) {
            // Whenever keyFlag is true, args[0] must hold the translation response as a
            // JSONObject.
            ArrayList<JsonKeyEntry> modifiedList = WeglotHelper.applyWordTranslations((JSONObject) args[0], keyList);
            for (JsonKeyEntry entry : modifiedList) {
                if (entry.type.equals("product")) {
                    // For example, an entry with index 2 and key keyName renames the third product
                    // in targetList. An entry with keyVariantType and variantIndex 1 renames that
                    // product's second variant type.
                    if (entry.key.equals("keyName")) {
                        String translatedTitle = entry.value;
                        ((ProductItem) targetList.get(entry.index)).setName(translatedTitle);
                    } else if (entry.key.equals("keyDesc")) {
                        String desc = entry.value;
                        ((ProductItem) targetList.get(entry.index)).setHtmlDescription(desc);
                    } else if (entry.key.equals("keyVariantType")) {
                        ((NamedEntity) ((ProductItem) targetList.get(entry.index)).getVariantTypes().get(entry.variantIndex)).setName(entry.value);
                    } else if (entry.key.equals("keyVariantInfo")) {
                        ((VariantInfo)
                                ((CartLine) ((ProductItem) targetList.get(entry.index)).getVariants().get(entry.variantIndex))
                                        .getSelectedOptions().get(entry.infoIndex)).setValue(entry.value);
                    }
                }
            }
            callback.onResult(true, targetList);
        } else {
            // Both branches report true; on failure the list simply arrives untranslated.
            callback.onResult(true, targetList);
        }
    }

    public ProductVariantUpdateRunnable(boolean keyFlag, Object[] args, ArrayList keyList, List targetList, ResultCallback callback) {
        this.keyFlag = keyFlag;
        this.args = args;
        this.keyList = keyList;
        this.targetList = targetList;
        this.callback = callback;
    }
}
