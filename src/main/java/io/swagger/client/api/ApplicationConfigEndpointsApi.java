/*
 * Wraps the configuration endpoints as asynchronous calls on a shared ApiClient. Each returns the
 * OkHttp Call so the caller can cancel it.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CustomerInfoRequestDto;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.MultiStoreDto;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/** The application's configuration. */
public class ApplicationConfigEndpointsApi {
    public ApiClient apiClient;

    public ApplicationConfigEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/config/initial-data?lang= : application, shop and theme config and menus. */
    public Call getInitialDataAsync(String lang, ApiCallback<InitialDataConfigDto> callback) throws ApiException {
        // A null lang is dropped from the query instead of being sent as an empty lang=.
        return apiClient.callAsync("/api/config/initial-data", "GET", Collections.singletonList(new Pair("lang", lang)), null, InitialDataConfigDto.class, callback);
    }

    /** GET /api/config/list : the stores of a multi-store account (the store list's callers read MultiStoreDto). */
    public Call getConfigListAsync(ApiCallback<List<MultiStoreDto>> callback) throws ApiException {
        // The anonymous TypeToken subclass keeps the List's element type, which a plain class
        // literal cannot express. Gson then builds MultiStoreDto items instead of maps.
        return apiClient.callAsync("/api/config/list", "GET", null, null, new TypeToken<List<MultiStoreDto>>() {}.getType(), callback);
    }

    /** POST /api/config/deleteAccount */
    public Call deleteAccountAsync(CustomerInfoRequestDto body, ApiCallback<Object> callback) throws ApiException {
        // A null return type makes handleResponse return null on success, so the callback always
        // receives null here.
        return apiClient.callAsync("/api/config/deleteAccount", "POST", null, body, null, callback);
    }
}
