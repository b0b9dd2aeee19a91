/*
 * Receives the result of a review vote request. On success, it records the review id in the shared
 * set of voted ids and posts an InitialDataRunnable to the review list activity's UI thread. On
 * failure, it posts a different runnable built from the adapter.
 */
package app.api;

import androidx.core.widget.d_2;

import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.adapter.ReviewListAdapter;

import app.callbacks.InitialDataRunnable;
import app.shopify.ResultCallback;

import io.swagger.client.model.ProductReview;

public final class ReviewCallback implements ResultCallback {
    public final ReviewListAdapter adapter;
    public final ProductReview review;
    public final boolean refresh;

    public ReviewCallback(ReviewListAdapter adapter, ProductReview productReview, boolean z) {
        this.adapter = adapter;
        this.review = productReview;
        this.refresh = z;
    }

    @Override
    public final void onResult(boolean z, Object[] objArr) {
        if (z) {
            // votedReviewIds is static, so the record is shared by every review list adapter in
            // the process. View work is then routed through runOnUiThread, whatever thread
            // delivered the result.
            ReviewListAdapter.votedReviewIds.add(review.getId());
            ((CommonReviewListActivity) adapter.context).runOnUiThread(new InitialDataRunnable(adapter, refresh, review, 1));
        } else {
            ((CommonReviewListActivity) adapter.context).runOnUiThread(new d_2(adapter, 5));
        }
    }
}
