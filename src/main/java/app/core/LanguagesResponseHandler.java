/*
 * Reads the translation settings object and stores its source language as the default. It then
 * reports true with a list that starts with the source code, followed by every enabled target
 * code. Any unusable answer reports false.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.analytics.UserSession;
import app.shopify.ResultCallback;

/**
 * Weglot's project settings: stores the source language as the default one and passes on the
 * codes of the enabled languages.
 */
public class LanguagesResponseHandler implements ResultCallback {
    public final ResultCallback callback;

    public LanguagesResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        // A failure, a missing result or a non-JSON first entry reports false with no list, and
        // the stored default language is not changed.
        if (!success || result == null || result.length == 0 || !(result[0] instanceof JSONObject)) {
            callback.onResult(false);
            return;
        }
        JSONObject settings = (JSONObject) result[0];
        String defaultId = settings.optString("language_from", "");
        ArrayList<String> langIds = new ArrayList<>();
        // The source code comes first when present, so the receiver's list begins with it.
        if (defaultId.length() > 0) {
            langIds.add(defaultId);
        }
        JSONArray languages = settings.optJSONArray("languages");
        if (languages != null) {
            for (int i = 0; i < languages.length(); i++) {
                JSONObject language = languages.optJSONObject(i);
                // A language counts unless enabled is explicitly false, and entries with no target
                // code are skipped. For example, {"language_to":"de"} is added, while
                // {"enabled":false,"language_to":"de"} is not.
                if (language != null && language.optBoolean("enabled", true) && language.optString("language_to", "").length() > 0) {
                    langIds.add(language.optString("language_to"));
                }
            }
        }
        // The default is stored even when language_from is missing from the settings.
        UserSession.setDefaultLanguage(defaultId);
        // The list is wrapped in an Object array, so the receiver gets it as result[0].
        callback.onResult(true, new Object[]{langIds});
    }
}
