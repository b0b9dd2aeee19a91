/*
 * Adapts a ResultCallback for a single ContactLink. On success, the JSON in results[0] yields
 * translated entries for items, which WeglotHelper.applyFastActionNames applies to contactLink. On
 * failure contactLink is passed on untouched, and both branches report true to callback.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ContactLink;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

public class ObjectParseCallback implements ResultCallback {
    public final ArrayList items;
    public final ContactLink contactLink;
    public final ResultCallback callback;

    public ObjectParseCallback(ArrayList items, ContactLink contactLink, ResultCallback callback) {
        this.items = items;
        this.contactLink = contactLink;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            // results[0] must be a JSONObject, or the cast throws ClassCastException.
            JSONObject json = (JSONObject) results[0];
            ArrayList<JsonKeyEntry> arrMenuNames = WeglotHelper.applyWordTranslations(json, items);
            WeglotHelper.applyFastActionNames(contactLink, arrMenuNames);
            callback.onResult(true, contactLink);
        } else {
            callback.onResult(true, contactLink);
        }
    }
}
