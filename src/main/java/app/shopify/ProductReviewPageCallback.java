/*
 * Receives one page of product reviews from the store API and passes it to the ResultCallback. The
 * product id, page number, sort key and shop are kept only so that a failure can be logged with
 * them. A success with a body reports true plus the wrapper, while a null body reports false.
 */
package app.shopify;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewResponseWrapper;

import app.model.StringWrapper;

import java.util.List;
import java.util.Map;

public class ProductReviewPageCallback implements ApiCallback<ProductReviewResponseWrapper> {

    public final String productId;
    public final int page;
    public final StringWrapper sortKey;
    public final String shop;
    public final ResultCallback callback;

    public ProductReviewPageCallback(String productId, int page, StringWrapper sortKey, String shop, ResultCallback callback) {
        this.productId = productId;
        this.page = page;
        this.sortKey = sortKey;
        this.shop = shop;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> map) {
        // The logged context joins the id, page and sort key; productId "42" and page 2 give a
        // string starting "shopifyProductId:42, page2,sortKey".
        ErrorLogger.log( "shopifyProductId:"+productId+", page"+page+",sortKey"+sortKey, e, "StoreApi",
                "/api/integration/productReviewPaginated", shop);
        callback.onResult(false);
    }

    @Override
    public void onUploadProgress(long l, long l1, boolean b) {

    }

    @Override
    public void onSuccess(ProductReviewResponseWrapper productReviewResponseWrapper, int i, Map<String, List<String>> map) {
        // A successful call without a body is treated as a failure.
        if(productReviewResponseWrapper != null) {
            callback.onResult(true, productReviewResponseWrapper);
        } else {
            callback.onResult(false);
        }
    }

    @Override
    public void onDownloadProgress(long l, long l1, boolean b) {

    }
}
