package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;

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
        return apiClient.callAsync("/api/integration/productReview/sortOptions", "GET", null, null, new TypeToken<List<String>>() {}.getType(), callback);
    }

    /** GET /api/integration/productReviewSummary?shopifyProductId= */
    public Call getReviewSummaryAsync(String shopifyProductId, ApiCallback<ProductReviewSummaryDto> callback) throws ApiException {
        return apiClient.callAsync("/api/integration/productReviewSummary", "GET", Collections.singletonList(new Pair("shopifyProductId", shopifyProductId)), null, ProductReviewSummaryDto.class, callback);
    }

    /** POST /api/integration/productReview */
    public Call createProductReviewAsync(CreateProductReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        return apiClient.callAsync("/api/integration/productReview", "POST", null, body, null, callback);
    }

    /** POST /api/integration/mobileZakekeEnableById */
    public Call enableZakekeByIdAsync(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        return apiClient.callAsync("/api/integration/mobileZakekeEnableById", "POST", null, body, null, callback);
    }
}
