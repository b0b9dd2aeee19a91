/*
 * Result callback that translates the names of a single contact link. On success it builds
 * translated entries from the JSON object in results[0] and items, then lets applyFastActionNames
 * write them onto the held link. Either way the wrapped callback receives true with that same link
 * object.
 */
package app.analytics;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ContactLink;
import app.shopify.ResultCallback;

public final class ItemUpdateCallback implements ResultCallback
{
    public final ArrayList items;
    public final ContactLink item;
    public final ResultCallback callback;

    public ItemUpdateCallback(ArrayList itemsArrayVar, ContactLink contactLinkVar, ResultCallback callbackVar)
    {
        this.items = itemsArrayVar;
        this.item = contactLinkVar;
        this.callback = callbackVar;
    }

    @Override
    public final void onResult(boolean isSuccess, Object[] results)
    {
        ArrayList itemsFinal = this.items;
        ContactLink itemFinal = this.item;
        ResultCallback callbackFinal = this.callback;

        if (isSuccess)
        {
            ArrayList entryList = WeglotHelper.applyTranslations((JSONObject) results[0], itemsFinal);
            // The link is updated in place, so the object passed on is the one given at
            // construction.
            WeglotHelper.applyFastActionNames(itemFinal, entryList);
            callbackFinal.onResult(true, itemFinal);
        }
        else
        {
            // Fall back to the untranslated item
            callbackFinal.onResult(true, itemFinal);
        }
    }
}
