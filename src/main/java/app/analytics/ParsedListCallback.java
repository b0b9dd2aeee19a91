/*
 * Translation callback for a list whose entries are renamed by WeglotHelper.applyCollectionNames.
 * The list is changed in place and then forwarded.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * Applies the parsed translations to the target list and forwards the list to {@code callback}.
 */
public class ParsedListCallback implements ResultCallback {

    public final ArrayList keyList;

    public final List targetList;

    public final ResultCallback callback;

    public ParsedListCallback(ArrayList keyList, List targetList, ResultCallback callback) {
        this.keyList = keyList;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            // On success, result[0] must be the translation response as a JSONObject, or this cast
            // fails.
            ArrayList<JsonKeyEntry> modifiedList = WeglotHelper.applyWordTranslations((JSONObject) result[0], keyList);
            List modifiedTargetList = targetList;
            WeglotHelper.applyCollectionNames(modifiedTargetList, modifiedList);
            callback.onResult(true, modifiedTargetList);
        } else {
            // Failure forwards the untranslated list with true, so the receiver does not see the
            // failure.
            callback.onResult(true, targetList);
        }
    }
}
