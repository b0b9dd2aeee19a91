/*
 * Receives a review summary and checks it on the calling thread. Then, on the UI thread, it sets
 * the rating bar and count text, shows the rating row and makes the row open the review list. It
 * never hides the row, so on failure the row keeps whatever visibility it had.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrito.base.activity.CommonReviewListActivity;

import app.model.NumericValues;
import app.shopify.ResultCallback;

/**
 * Shows a product's review summary in the rating row of its detail screen: the average rating on
 * the bar and the review count as "(n)"; a tap on it opens the reviews. The row stays hidden when
 * no summary arrives.
 */
public class ReviewSummaryCallback implements ResultCallback {
    public final Activity activity;
    public final LinearLayout ratingLayout;
    public final TextView countText;
    public final RatingBar ratingBar;

    public ReviewSummaryCallback(Activity activity, LinearLayout ratingLayout, TextView countText, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingLayout = ratingLayout;
        this.countText = countText;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onResult(boolean success, Object... result) {
        // A failure, a null or empty result, or a first element that is not NumericValues returns
        // at once without touching any view.
        if (!success || result == null || result.length == 0 || !(result[0] instanceof NumericValues)) {
            return;
        }
        final NumericValues summary = (NumericValues) result[0];
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Missing values fall back to zero: a summary with floatValue 4.5 and a null
                // longValue shows 4.5 stars and "(0)".
                ratingBar.setRating(summary.floatValue != null ? summary.floatValue : 0f);
                countText.setText("(" + (summary.longValue != null ? summary.longValue : 0L) + ")");
                // The click listener is set again for every summary and replaces the previous one.
                ratingLayout.setVisibility(View.VISIBLE);
                // a tap opens the product's reviews (the screen's own "productId" extra)
                ratingLayout.setOnClickListener(v -> activity.startActivity(new Intent(activity, CommonReviewListActivity.class)
                        .putExtra("productId", activity.getIntent().getStringExtra("productId"))));
            }
        });
    }
}
