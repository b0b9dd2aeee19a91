/*
 * Forwards a save result to a LanguageSettingsTask posted on the main thread. The task receives
 * the success flag and results along with the item list and config captured at construction. The
 * repository is checked for null before posting, so a missing repository fails on the thread that
 * delivered the result.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.model.InitialDataConfigDto;

import java.util.List;
import java.util.Objects;

public final class ShowcaseSaveCallback implements ResultCallback {
    public final InitialDataConfigDto config;
    public final AppSession repository;
    public final List items;

    public ShowcaseSaveCallback(final AppSession repository, final List items, final InitialDataConfigDto config) {
        this.repository = repository;
        this.items = items;
        this.config = config;
    }

    @Override
    public final void onResult(boolean success, Object[] result) {
        AppSession repository = this.repository;
        List items = this.items;
        InitialDataConfigDto config = this.config;
        Objects.requireNonNull(repository);
        // Posting to the main looper moves all follow-up work off the thread that called onResult;
        // this method returns without waiting.
        new Handler(Looper.getMainLooper()).post(new LanguageSettingsTask(repository, success, result, items, config));
    }
}
