package app.callbacks;

import java.util.List;
import java.util.Map;

import app.shopify.ErrorLogger;
import app.shopify.ResultCallback;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;

/**
 * The answer to a new product review (POST /api/integration/productReview): the callback hears
 * true once the review was taken, false (after the error is logged) when it was not. The review
 * form's ReviewClickListener uses it in place of app.shopify.ProductReviewCallback, which also
 * sends the review_create analytics events but is not in the build yet.
 */
public class ReviewCreateCallback implements ApiCallback<Void> {

    public final CreateProductReviewRequest request;
    public final String requestId;
    public final ResultCallback callback;
    public final String productHandle;

    public ReviewCreateCallback(CreateProductReviewRequest request, String requestId, ResultCallback callback, String productHandle) {
        this.request = request;
        this.requestId = requestId;
        this.callback = callback;
        this.productHandle = productHandle;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        ErrorLogger.log(request, e, "StoreApi", "/api/integration/productReview", requestId);
        callback.onResult(false);
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
        callback.onResult(true);
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
