/*
 * Wraps the review endpoints and one product-enabling endpoint as asynchronous calls on a shared
 * ApiClient. Reads are GETs with query pairs whose null values are dropped. Writes POST a JSON
 * body with a null return type, so their callbacks get null on success and only the status tells
 * the outcome.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.VoteReviewRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/** Integrations: product reviews and product customisation. */
public class IntegrationEndpointsApi {
    public ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/integration/productReview/sortOptions */
    public Call getReviewSortOptionsAsync(ApiCallback<List<String>> callback) throws ApiException {
        // The TypeToken keeps List<String>, so Gson yields plain strings.
        return apiClient.callAsync("/api/integration/productReview/sortOptions", "GET", null, null, new TypeToken<List<String>>() {}.getType(), callback);
    }

    /** GET /api/integration/productReviewSummary?shopifyProductId= */
    public Call getReviewSummaryAsync(String shopifyProductId, ApiCallback<ProductReviewSummaryDto> callback) throws ApiException {
        // A null product id is omitted from the query, and the request is still sent without it.
        return apiClient.callAsync("/api/integration/productReviewSummary", "GET", Collections.singletonList(new Pair("shopifyProductId", shopifyProductId)), null, ProductReviewSummaryDto.class, callback);
    }

    /** GET /api/integration/productReviewPaginated?shopifyProductId=&page=&sortKey= : a page of reviews. */
    public Call getProductReviewsPaginatedAsync(String shopifyProductId, Integer page, String sortKey, ApiCallback<ProductReviewResponseWrapper> callback) throws ApiException {
        List<Pair> query = new ArrayList<>();
        query.add(new Pair("shopifyProductId", shopifyProductId));
        // The ternary keeps a null page null so buildCall drops it, because String.valueOf on a
        // null Integer would give the text "null". A page of 2 goes out as page=2.
        query.add(new Pair("page", page == null ? null : String.valueOf(page)));
        query.add(new Pair("sortKey", sortKey));
        return apiClient.callAsync("/api/integration/productReviewPaginated", "GET", query, null, ProductReviewResponseWrapper.class, callback);
    }

    /** POST /api/integration/productReview */
    public Call createProductReviewAsync(CreateProductReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        // With a null return type, onSuccess always receives null whatever the server returns, and
        // a non-2xx status goes to onFailure.
        return apiClient.callAsync("/api/integration/productReview", "POST", null, body, null, callback);
    }

    /** POST /api/integration/productReviewVoteUp : one more up-vote for a review. */
    public Call productReviewVoteUpAsync(VoteReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        // Each call sends one separate POST; nothing here stops the same review from being voted
        // on twice.
        return apiClient.callAsync("/api/integration/productReviewVoteUp", "POST", null, body, null, callback);
    }

    /** POST /api/integration/productReviewVoteDown : one more down-vote for a review. */
    public Call productReviewVoteDownAsync(VoteReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        // Same request shape as the up-vote; only the path differs.
        return apiClient.callAsync("/api/integration/productReviewVoteDown", "POST", null, body, null, callback);
    }

    /** POST /api/integration/mobileZakekeEnableById */
    public Call enableZakekeByIdAsync(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        // Posts the DTO as JSON; success carries no decoded value.
        return apiClient.callAsync("/api/integration/mobileZakekeEnableById", "POST", null, body, null, callback);
    }
}
