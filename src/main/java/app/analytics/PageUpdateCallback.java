/*
 * Merges translations into one page object. The JSON response and keyList go through
 * WeglotHelper.applyWordTranslations, and each returned entry of type page is written onto the
 * MessageThread target before it is forwarded.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.MessageThread;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * ResultCallback for pages that applies translations to a single page target and forwards it.
 */
public class PageUpdateCallback implements ResultCallback {

    public final ArrayList keyList;

    public final MessageThread pageTarget;

    public final ResultCallback callback;

    public PageUpdateCallback(ArrayList keyList, MessageThread pageTarget, ResultCallback callback) {
        this.keyList = keyList;
        this.pageTarget = pageTarget;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            ArrayList<JsonKeyEntry> modifiedList = WeglotHelper.applyWordTranslations((JSONObject) result[0], keyList);
            MessageThread modifiedTarget = pageTarget;
            for (JsonKeyEntry entry : modifiedList) {
                if (entry.type.equals("page")) {
                    // On this target keyName sets the sender and keyDesc the title; entries with
                    // other types or keys are skipped.
                    if (entry.key.equals("keyName")) {
                        String translatedTitle = entry.value;
                        modifiedTarget.setSender(translatedTitle);
                    } else if (entry.key.equals("keyDesc")) {
                        String translatedTitle = entry.value;
                        modifiedTarget.setTitle(translatedTitle);
                    }
                }
            }
            // The target is changed in place, so the forwarded object is the same one given to the
            // constructor.
            callback.onResult(true, modifiedTarget);
        } else {
            // A failed request still reports true and forwards the unchanged target.
            callback.onResult(true, pageTarget);
        }
    }
}
