/*
 * Result callback that applies translated names to a menu list. On success it builds translated
 * entries from the JSON object in results[0] and items, then hands them to applyMenuNames along
 * with list. Both branches report true with the same list object, so on failure the caller gets
 * the names untranslated.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.shopify.ResultCallback;

public final class ItemSetCallback implements ResultCallback
{
    public final ArrayList items;
    public final List list;
    public final ResultCallback callback;

    public ItemSetCallback(ArrayList itemsVar, List listVar, ResultCallback callbackVar)
    {
        this.items = itemsVar;
        this.list = listVar;
        this.callback = callbackVar;
    }

    @Override
    public final void onResult(boolean isSuccess, Object[] results)
    {
        ArrayList itemsFinal = this.items;
        List listFinal = this.list;
        ResultCallback callbackFinal = this.callback;

        if (isSuccess)
        {
            // results[0] must be a JSONObject, or the cast throws before the callback is reached.
            ArrayList entryList = WeglotHelper.applyTranslations((JSONObject) results[0], itemsFinal);
            WeglotHelper.applyMenuNames(listFinal, entryList);
            callbackFinal.onResult(true, listFinal);
        }
        else
        {
            callbackFinal.onResult(true, listFinal);
        }
    }
}
