/*
 * Result callback that merges translated names into an existing list of catalog items. On success
 * it casts results[0] to a JSONObject, runs applyTranslations over items to get translated
 * entries, and lets buildCollectionItems fill newItems from them. It then copies each new item's
 * name onto every old item with the same category ID and reports the old list as a success. On
 * failure it reports false with no payload.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.CatalogItem;
import app.shopify.ResultCallback;

public final class ItemMergeCallback implements ResultCallback
{
    public final ArrayList items;
    public final ArrayList newItems;
    public final List oldItems;
    public final ResultCallback callback;

    public ItemMergeCallback(ArrayList itemsArray, ArrayList itemsArray2, List collectionVar, ResultCallback callbackVar)
    {
        this.items = itemsArray;
        this.newItems = itemsArray2;
        this.oldItems = collectionVar;
        this.callback = callbackVar;
    }

    @Override
    public final void onResult(boolean isSuccess, Object[] results)
    {
        ArrayList itemsFinal = this.items;
        ArrayList newItemsFinal = this.newItems;
        List oldItemsFinal = this.oldItems;
        ResultCallback callbackFinal = this.callback;

        if (isSuccess)
        {
            System.currentTimeMillis();
            // results[0] must be a JSONObject, or the cast throws before the callback is reached.
            ArrayList entryList = WeglotHelper.applyTranslations((JSONObject) results[0], itemsFinal);
            WeglotHelper.buildCollectionItems(newItemsFinal, entryList);

            // Copy translated names onto the matching existing items
            for(CatalogItem item1 : (List<CatalogItem>) newItemsFinal)
            {
                for(CatalogItem item2 : (List<CatalogItem>) oldItemsFinal)
                {
                    // Old items sharing a category ID all receive the name, and old items with no
                    // matching new item keep their current name.
                    if (item1.getCategoryID().equals(item2.getCategoryID()))
                        item2.setName(item1.getName());
                }
            }

            System.currentTimeMillis();
            callbackFinal.onResult(true, oldItemsFinal);
        }
        else
        {
            callbackFinal.onResult(false);
        }
    }
}
