package app.analytics;

import app.model.SortOption;

/**
 * Hears the sort option picked in a sort list.
 */
public interface ResultCallback {
    void onResult(SortOption result);
}
