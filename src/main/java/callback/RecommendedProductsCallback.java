/*
 * Fills the product detail's recommendation list from a result and shows or hides its section. All
 * the work runs on the UI thread because it touches the activity's list, adapter and views. The
 * list is rebuilt from scratch each time, so a failed or empty result leaves it empty and hides
 * the section.
 */
package callback;

import android.view.View;

import androidx.annotation.Nullable;

import com.belrito.R;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import java.util.List;

import app.model.ProductItem;
import app.shopify.ResultCallback;

/**
 * The product's recommendations: they fill the screen's recommended list (without the product
 * itself); with none, the recommended section goes.
 */
public final class RecommendedProductsCallback implements ResultCallback {
    public final Theme1ProductDetailActivity activity;

    public RecommendedProductsCallback(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first means an earlier set of recommendations never lingers when the
                // new result fails.
                activity.getRecentProducts().clear();
                if (success && result != null && result.length > 0 && result[0] instanceof List) {
                    for (Object item : (List<?>) result[0]) {
                        // Entries that are not ProductItem are skipped, and equals() drops the
                        // product being viewed, so a result [A, B] on A's screen keeps only B.
                        if (item instanceof ProductItem && !item.equals(activity.getProduct())) {
                            activity.getRecentProducts().add((ProductItem) item);
                        }
                    }
                }
                if (activity.getRecentProducts().isEmpty()) {
                    activity.findViewById(R.id.recommendedLy).setVisibility(View.GONE);
                } else {
                    // With items present, the adapter is told the data changed, the empty view is
                    // hidden and the section is shown.
                    activity.getRecommendedAdapter().notifyDataSetChanged();
                    activity.getNoRecommendedView().setVisibility(View.GONE);
                    activity.findViewById(R.id.recommendedLy).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
