/*
 * Merges translations into a list of blog articles. The JSON from the translation request and
 * keyList go through WeglotHelper.applyWordTranslations, and each returned entry of type blog is
 * written into the article at entry.index in targetList.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.BlogArticle;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * ResultCallback for blog lists that applies translations to the list entries and forwards the list.
 */
public class BlogUpdateCallback implements ResultCallback {

    public final ArrayList keyList;

    public final List targetList;

    public final ResultCallback callback;

    public BlogUpdateCallback(ArrayList keyList, List targetList, ResultCallback callback) {
        this.keyList = keyList;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            ArrayList<JsonKeyEntry> modifiedList = WeglotHelper.applyWordTranslations((JSONObject) result[0], keyList);
            List modifiedTargetList = targetList;
            for (JsonKeyEntry entry : modifiedList) {
                if (entry.type.equals("blog")) {
                    // keyName replaces the article title and keyDesc its HTML body; entries with
                    // other keys or types are ignored.
                    if (entry.key.equals("keyName")) {
                        String translatedTitle = entry.value;
                        ((BlogArticle) modifiedTargetList.get(entry.index)).setTitle(translatedTitle);
                    } else if (entry.key.equals("keyDesc")) {
                        String translatedTitle = entry.value;
                        ((BlogArticle) modifiedTargetList.get(entry.index)).setBodyHtml(translatedTitle);
                    }
                }
            }
            // The same list object is changed in place and then passed on.
            callback.onResult(true, modifiedTargetList);
        } else {
            // A failed request still reports true and forwards the untranslated list, so the
            // receiver always gets a list back.
            callback.onResult(true, targetList);
        }
    }
}
