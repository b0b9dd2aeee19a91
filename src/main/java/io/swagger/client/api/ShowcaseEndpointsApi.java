/*
 * Fetches the home-screen showcase list for a language as one asynchronous GET.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.ShowcaseDTO;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/** The home screen's showcases. */
public class ShowcaseEndpointsApi {
    public ApiClient apiClient;

    public ShowcaseEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/showcasesV3?lang= */
    public Call getShowcasesAsync(String lang, ApiCallback<List<ShowcaseDTO>> callback) throws ApiException {
        // The TypeToken keeps the ShowcaseDTO element type for Gson; a null lang is left out of
        // the query.
        return apiClient.callAsync("/api/showcasesV3", "GET", Collections.singletonList(new Pair("lang", lang)), null, new TypeToken<List<ShowcaseDTO>>() {}.getType(), callback);
    }
}
