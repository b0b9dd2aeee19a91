/*
 * Handles a failed review sort request by falling back to stored options. If reviewSortJson holds
 * text, it decodes the list, stores it on the application, drops the reviewSort marker from
 * retriedCalls and schedules a refresh. Otherwise, if a listener is set, it gets the original
 * error and code.
 */
package app.shopify;

import android.text.TextUtils;

import com.belrito.BelritoApplication;

import io.swagger.client.ApiException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import app.api.CallbackDispatcher;

/**
 * Falls back to the stored review sort options when the request failed;
 * without stored options the error is passed to the listener.
 */
public final class ReviewSortLoader implements Runnable {
    @Override
    public final void run() {
        String reviewSortJson = settings.prefs.getString("reviewSortJson", null);
        // A missing key gives null, and isEmpty treats null and empty text alike, so both go to
        // the error path.
        if (!TextUtils.isEmpty(reviewSortJson)) {
            AnalyticsTracker.getInstance().logOfflineOpened("reviewSort");
            // The list type comes from CategoryListCallback, so the stored JSON must match that
            // type.
            Type type = (new CategoryListCallback(settings)).getType();
            ArrayList items = settings.createGson().fromJson(reviewSortJson, type);
            BelritoApplication.instance.reviewSortOptions = items;
            // The marker is removed before scheduleRefresh runs.
            settings.retriedCalls.remove("reviewSort");
            settings.scheduleRefresh();
        } else {
            // Without a listener the failure is dropped silently.
            if (settings.listener != null)
                settings.listener.onError(settings, error, code,
                        new CallbackDispatcher(settings));
        }
    }

    public final AppSession settings;
    public final ApiException error;
    public final int code;

    public ReviewSortLoader(AppSession settings, ApiException error, int code) {
        this.settings = settings;
        this.error = error;
        this.code = code;
    }
}
