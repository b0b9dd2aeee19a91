/*
 * Adapts a ResultCallback for menu names. On success, the JSON in results[0] drives
 * WeglotHelper.applyWordTranslations over items, and applyMenuNames applies the result to list. In
 * either branch callback receives true and the same list object.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

public class ListParseCallback implements ResultCallback {
    public final ArrayList items;
    public final List list;
    public final ResultCallback callback;

    public ListParseCallback(ArrayList items, List list, ResultCallback callback) {
        this.items = items;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            // results[0] must be a JSONObject, or the cast throws ClassCastException.
            JSONObject json = (JSONObject) results[0];
            ArrayList<JsonKeyEntry> withTranslatedNames = WeglotHelper.applyWordTranslations(json, items);
            WeglotHelper.applyMenuNames(list, withTranslatedNames);
            callback.onResult(true, list);
        } else {
            callback.onResult(true, list);
        }
    }
}
