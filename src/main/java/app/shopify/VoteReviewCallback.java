/*
 * ApiCallback for the product review up-vote request. A failure is logged with the request and
 * review id under the Storebase /api/integration/productReviewVoteUp endpoint and reported as
 * false; a success is reported as true. Status codes and headers are not used.
 */
package app.shopify;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.VoteReviewRequest;

import java.util.List;
import java.util.Map;

public class VoteReviewCallback implements ApiCallback<Void> {
    public final ResultCallback callback;
    public final String reviewId;
    public final VoteReviewRequest request;

    public VoteReviewCallback(VoteReviewRequest r, String rid, ResultCallback cb) {
        this.request = r;
        this.reviewId = rid;
        this.callback = cb;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        ErrorLogger.log(request, e, "Storebase", "/api/integration/productReviewVoteUp", reviewId);
        // Only the flag reaches the caller; the exception and status code stay in the log.
        callback.onResult(false);
    }

    @Override
    public void onSuccess(Void r, int statusCode, Map<String, List<String>> responseHeaders) {
        callback.onResult(true);
    }

    /**
     * Upload and download progress are not tracked, so both progress methods have empty bodies.
     */
    @Override
    public void onUploadProgress(long bytes, long total, boolean done) {}

    @Override
    public void onDownloadProgress(long bytes, long total, boolean done) {}
}
