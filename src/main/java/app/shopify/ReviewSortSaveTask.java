/*
 * Completes the review-sort stage of start-up. On success the options are stored in the
 * application, saved as JSON under "reviewSortJson", the retry mark is cleared and the next
 * refresh is scheduled. On failure the fetch is retried while shouldRetry allows, and after that
 * ReviewSortLoader runs.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import io.swagger.client.ApiException;

import java.util.ArrayList;

/**
 * The start-up's review sort options have come: they are kept (and saved for offline starts) and
 * the stage is done. A failure is retried once, then the saved options take over (ReviewSortLoader).
 */
public final class ReviewSortSaveTask implements Runnable {
    public final AppSession session;
    public final boolean success;
    public final Object[] results;

    public ReviewSortSaveTask(AppSession session, boolean success, Object[] results) {
        this.session = session;
        this.success = success;
        this.results = results;
    }

    @Override
    public void run() {
        if (success) {
            ArrayList options = (ArrayList) results[0];
            BelritoApplication.instance.reviewSortOptions = options;
            session.prefs.edit().putString("reviewSortJson", session.createGson().toJson(options)).apply();
            // Removing the key resets this stage's retry count, so a later failure may be retried
            // again.
            session.retriedCalls.remove("reviewSort");
            session.scheduleRefresh();
        } else if (session.shouldRetry("reviewSort")) {
            session.fetchReviews();
        } else {
            // The error and status code are taken from results[0] and results[1] only when they
            // are present and of the right type. Otherwise an empty ApiException and code 0 are
            // used instead.
            ApiException error = results != null && results.length > 0 && results[0] instanceof ApiException
                    ? (ApiException) results[0] : new ApiException();
            int code = results != null && results.length > 1 && results[1] instanceof Integer ? (Integer) results[1] : 0;
            new ReviewSortLoader(session, error, code).run();
        }
    }
}
