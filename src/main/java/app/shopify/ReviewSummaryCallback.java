/*
 * Adapts the review-summary API call to a ResultCallback. A failure is logged with the product id,
 * the endpoint and the request tag, then reported as false. A success turns the DTO into
 * NumericValues, with the average rating as the float and the review count as the long, and
 * reports true. Progress callbacks are ignored.
 */
package app.shopify;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.Map;

import app.model.NumericValues;

public class ReviewSummaryCallback implements ApiCallback<ProductReviewSummaryDto> {
    public final String shopifyProductId;
    public final String requestTag;
    public final ResultCallback callback;

    public ReviewSummaryCallback(String shopifyProductId, String requestTag, ResultCallback callback) {
        this.shopifyProductId = shopifyProductId;
        this.requestTag = requestTag;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int i, Map map) {
        ErrorLogger.log("shopifyProductId:" + shopifyProductId, e, "StoreApi", "/api/integration/productReviewSummary", requestTag);
        callback.onResult(false);
    }

    @Override
    public void onSuccess(ProductReviewSummaryDto productReviewSummaryDto, int i, Map map) {
        NumericValues value = null;
        // A null body still counts as success, with a rating of 0 and a count of 0.
        if (productReviewSummaryDto == null) {
            value = new NumericValues();
            value.floatValue = 0f;
            value.longValue = 0L;
        } else if (productReviewSummaryDto != null) {
            value = new NumericValues();
            // A missing rating defaults to 0. The count from getReviewCount() is copied without a null check,
            // so if it returns a boxed null, unboxing it would throw.
            value.floatValue = productReviewSummaryDto.getAverageRating() != null ? productReviewSummaryDto.getAverageRating() : 0f;
            value.longValue = productReviewSummaryDto.getReviewCount();
        }
        // Both branches set value, so the callback never receives null.
        callback.onResult(true, value);
    }

    @Override
    public void onUploadProgress(long j, long j2, boolean z) {
    }

    @Override
    public void onDownloadProgress(long j, long j2, boolean z) {
    }
}
