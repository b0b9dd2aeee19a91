package app.callbacks;

import com.belrito.base.activity.CommonReviewListActivity;

import app.shopify.ResultCallback;
import io.swagger.client.model.ProductReviewResponseWrapper;

/**
 * Handles one page of reviews and decides whether to request another. The page field carries how
 * many reviews the current batch already holds. On success it advances currentPage, records
 * totalCount, shows the results and calls loadReviews again until the batch target is reached.
 */
public final class ReviewPageListener implements ResultCallback {
    public final CommonReviewListActivity activity;
    public final int page;

    public final void onResult(boolean success, Object[] results) {
        CommonReviewListActivity reviewActivity = this.activity;
        int loadedCount = this.page;
        // Posted before success is checked, so it runs after failed requests too.
        reviewActivity.runOnUiThread(new ViewUpdateRunnable(reviewActivity, 0));
        if (success) {
            reviewActivity.currentPage++;
            reviewActivity.totalCount = ((ProductReviewResponseWrapper) results[0]).getTotal();
            reviewActivity.runOnUiThread(new ReviewLoadRunnable(reviewActivity, results, 1));
            // Example: offset 0, total 25, page value 0 and 4 reviews returned give loadedCount 4;
            // remaining is 25, more than 9, so limit is 10, and because 4 < 10 the next page is
            // requested with 4 carried over.
            loadedCount += ((ProductReviewResponseWrapper) results[0]).getReviews().size();
            long remaining = reviewActivity.totalCount - reviewActivity.offset;
            long limit;
            if (remaining > 9L) {
                limit = 10L;
            } else {
                // With 7 remaining the limit is 7, so the last batch stops at the final review;
                // offset is read here but not changed.
                limit = reviewActivity.totalCount - reviewActivity.offset;
            }

            // Keep loading until a full batch (at most 10) of the remaining reviews has arrived
            if ((long) loadedCount < limit) {
                reviewActivity.loadReviews(reviewActivity.currentPage, loadedCount);
            }
        }

    }

    public ReviewPageListener(CommonReviewListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
}
