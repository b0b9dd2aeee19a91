/*
 * Receives a sort choice as an index, a name and a SortOption, together with an ItemsCallback.
 */
package app.callbacks;

import app.analytics.ItemsCallback;
import app.model.SortOption;

public interface SearchSelectionListener {

    void onSelected(int index, String name, final SortOption selected, ItemsCallback callback);
}
