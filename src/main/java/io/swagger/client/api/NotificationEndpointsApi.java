package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;

import okhttp3.Call;

/** Push notifications. */
public class NotificationEndpointsApi {
    public ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /api/notification/read/{notificationId} */
    public Call notificationOpenedAsync(String notificationId, ApiCallback<Void> callback) throws ApiException {
        return apiClient.callAsync("/api/notification/read/" + apiClient.escapeString(notificationId), "POST", null, null, null, callback);
    }
}
