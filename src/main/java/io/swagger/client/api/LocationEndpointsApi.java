/*
 * Wraps the currency-rate endpoint: a POST whose JSON body carries the conversion request and
 * whose reply is decoded into CurrencyRateResponseDto.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

import okhttp3.Call;

/** Location: currency conversion. */
public class LocationEndpointsApi {
    public ApiClient apiClient;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /api/location/currency/rate */
    public Call getCurrencyRateAsync(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        // The request travels in the body, which buildCall attaches only for methods other than
        // GET and HEAD.
        return apiClient.callAsync("/api/location/currency/rate", "POST", null, body, CurrencyRateResponseDto.class, callback);
    }
}
