/*
 * Single-method callback that receives a chosen SortOption.
 */
package app.analytics;

import app.model.SortOption;

public interface SortOptionCallback {
    void onResult(SortOption selected);
}
