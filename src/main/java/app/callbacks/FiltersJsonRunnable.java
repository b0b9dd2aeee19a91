/*
 * Applies a filter-facet response to the filters activity when run. Success with at least one
 * result stores results[0] as the JSON response, parses its facets into filterOptions, clears
 * filtersChanged and reports true. A failure, a null array or an empty array reports false without
 * touching the activity.
 */
package app.callbacks;

import com.belrito.base.activity.CommonFiltersActivity;

import app.analytics.BooleanListener;
import app.search.parser.FilterParser;

import org.json.JSONObject;

public final class FiltersJsonRunnable implements Runnable {

    public final CommonFiltersActivity activity;

    public final boolean success;

    public final Object[] results;

    public final BooleanListener callback;

    @Override
    final public void run() {
        try {
            CommonFiltersActivity filtersActivity = activity;
            if (this.success && results != null && this.results.length > 0) {
                filtersActivity.filterResponse = (JSONObject) this.results[0];
                filtersActivity.filterOptions = FilterParser.parseFacets(filtersActivity.filterResponse);
                filtersActivity.filtersChanged = false;
                callback.onComplete(true);
            } else {
                callback.onComplete(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FiltersJsonRunnable(CommonFiltersActivity activity, boolean success, Object[] results, BooleanListener callback) {
        this.activity = activity;
        this.success = success;
        this.results = results;
        this.callback = callback;
    }
}
