/*
 * Result callback that writes translated titles into cart line item rows. On success
 * applyWordTranslations turns the JSON object in objArr[0] and list into entries. Each entry of
 * type checkoutLineItem selects a row in items by its index and replaces either the row's own
 * title or its variant's title in that object's fields map; other types and keys are skipped. The
 * callback always receives true with items, translated or not.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import androidx.annotation.Nullable;

import app.graphql.Cart;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;
import app.view.ApiModels;

public class LineItemCallback implements ResultCallback
{
    public final ArrayList list;
    public final List items;
    public final ResultCallback callback;

    public LineItemCallback(ArrayList catalogItemArrayList, List collectionVar,
                            ResultCallback variantCallback)
    {
        this.list = catalogItemArrayList;
        this.items = collectionVar;
        this.callback = variantCallback;
    }

    @Override
    public void onResult(boolean z, @Nullable Object... objArr)
    {
        if (z)
        {
            // objArr must hold a JSONObject first; a null or empty array, or another type there,
            // throws.
            ArrayList<JsonKeyEntry> entryList = WeglotHelper.applyWordTranslations((JSONObject) objArr[0], this.list);
            String name;
            Cart variantVar;

            for(JsonKeyEntry entryVar : entryList)
            {
                if (entryVar.type.equals("checkoutLineItem"))
                {
                    if (entryVar.key.equals("keyName"))
                    {
                        // The line item's own title
                        name = entryVar.value;
                        // entryVar.index must be a valid position in items and that element a
                        // VariantRow, or get or the cast throws.
                        variantVar = (ApiModels.VariantRow) this.items.get(entryVar.index);
                        variantVar.fields.put(variantVar.fieldKey("title"), name);
                    }
                    else if (entryVar.key.equals("keyVariantType"))
                    {
                        // The title of the line item's variant
                        name = entryVar.value;
                        // The title is written into the variant's own fields, not the row's.
                        variantVar = ((ApiModels.VariantRow) this.items.get(entryVar.index)).getVariant();
                        variantVar.fields.put(variantVar.fieldKey("title"), name);
                    }
                }
            }

            this.callback.onResult(true, this.items);
        }
        else
        {
            this.callback.onResult(true, this.items);
        }
    }
}
