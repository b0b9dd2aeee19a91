/*
 * Receives a loaded list of ProductItem values, which may be null, together with filter options
 * and further values.
 */
package app.analytics;

import androidx.annotation.Nullable;

import java.util.List;

import app.model.ProductItem;
import app.view.ApiModels.FilterOption;

public interface ItemsCallback {
    void onItemsLoaded(@Nullable List<ProductItem> list, @Nullable String s,
                       @Nullable Integer i, Boolean b, List<FilterOption> options, int i2);
}
