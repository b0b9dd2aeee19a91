package app.core;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.analytics.WeglotHelper;
import app.model.MenuItem;
import app.shopify.ResultCallback;
import app.translation.JsonKeyEntry;

/**
 * LangShop's answer for the menu names: writes the translations into the menus, then ends the step.
 */
public class LangShopTranslationCallback implements ResultCallback {
    public final ArrayList<JsonKeyEntry> entries;
    public final List<MenuItem> menus;
    public final MenuTranslationJob job;

    public LangShopTranslationCallback(ArrayList<JsonKeyEntry> entries, List<MenuItem> menus, MenuTranslationJob job) {
        this.entries = entries;
        this.menus = menus;
        this.job = job;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        if (success && result != null && result.length > 0 && result[0] instanceof JSONObject) {
            WeglotHelper.applyMenuNames(menus, WeglotHelper.applyTranslations((JSONObject) result[0], entries));
        }
        job.complete(success);
    }
}
