/*
 * Turns the result of the shop-languages request into the app's list of enabled language codes and
 * sets multi-language mode from whether that list is empty. It then hands the menus and config on
 * to translation, whether or not the languages arrived.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import io.swagger.client.model.InitialDataConfigDto;

import java.util.ArrayList;
import java.util.List;

import app.analytics.UserSession;
import app.model.MenuItem;

/**
 * The shop's languages have come (or could not be had): the enabled language codes are kept and
 * the choice of language is offered when there are any; then the menus go on to translation.
 */
public final class LanguageSettingsTask implements Runnable {
    public final AppSession repository;
    public final boolean success;
    public final Object[] result;
    public final List menus;
    public final InitialDataConfigDto config;

    public LanguageSettingsTask(AppSession repository, boolean success, Object[] result, List menus, InitialDataConfigDto config) {
        this.repository = repository;
        this.success = success;
        this.result = result;
        this.menus = menus;
        this.config = config;
    }

    @Override
    public void run() {
        ArrayList<String> codes = new ArrayList<>();
        // Only a successful result whose first element is a List is read. A failure, a null or
        // empty result, or another type leaves codes empty, which turns multi-language mode off.
        if (success && result != null && result.length > 0 && result[0] instanceof List) {
            for (Object code : (List<?>) result[0]) {
                // Null entries are skipped and the rest are stored by toString(), so ["en", null,
                // "de"] gives [en, de].
                if (code != null) codes.add(code.toString());
            }
        }
        BelritoApplication.instance.enabledLanguageCodes = codes;
        UserSession.setMultiLanguageEnabled(!codes.isEmpty());
        // This call is reached on every path, so a failed language request never keeps the menus
        // from translation.
        repository.translateMenus((List<MenuItem>) menus, config);
    }
}
