/*
 * Copies a finished filter load into the filters activity when run. With a non-null filter list,
 * it stores the filters, the selection, the count, the query and the sort flag, builds grouped
 * filter options from the selection, and reports true to the callback. With a null list, it
 * reports false and leaves the activity untouched.
 */
package app.callbacks;

import com.belrito.base.activity.CommonFiltersActivity;

import app.analytics.BooleanListener;
import app.search.parser.FilterParser;

import java.util.List;

public final class FiltersApplyRunnable implements Runnable {

    public final CommonFiltersActivity activity;
    public final List filters;
    public final List selected;
    public final int count;
    public final String query;
    public final Boolean sorted;
    public final BooleanListener callback;

    @Override
    final public void run() {
        try {
            CommonFiltersActivity filtersActivity = this.activity;
            if (this.filters != null) {
                filtersActivity.filters = this.filters;
                // selected must be an ArrayList. Any exception in this block, including this cast
                // or the parse, is caught and ignored, and the callback gets no call if the
                // exception came before onComplete.
                filtersActivity.selectedFilters = (java.util.ArrayList) this.selected;
                filtersActivity.filterCount = this.count;
                filtersActivity.filterOptions = FilterParser.parseFilterGroups(this.selected);
                filtersActivity.query = query;
                filtersActivity.sorted = this.sorted;
                callback.onComplete(true);
            } else {
                callback.onComplete(false);
            }
        } catch (Exception e) {
        }
    }

    public FiltersApplyRunnable(CommonFiltersActivity activity, List filters, List selected, int count, String query, Boolean sorted, BooleanListener callback) {
        this.activity = activity;
        this.filters = filters;
        this.selected = selected;
        this.count = count;
        this.query = query;
        this.sorted = sorted;
        this.callback = callback;
    }
}
