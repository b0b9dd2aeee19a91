/*
 * Wraps the notification endpoints: a paged list decoded into NotificationListPaginatedDto, and a
 * read marker that posts no payload.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.NotificationListPaginatedDto;

import java.util.Collections;

import okhttp3.Call;

/** Push notifications. */
public class NotificationEndpointsApi {
    public ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/notification/list?page=N: a page (from 1) of the notifications sent to the app. */
    public Call getNotificationsAsync(Integer page, ApiCallback<NotificationListPaginatedDto> callback) throws ApiException {
        // The page number goes out as decimal text, so page 3 gives page=3.
        return apiClient.callAsync("/api/notification/list", "GET", Collections.singletonList(new Pair("page", String.valueOf(page))), null, NotificationListPaginatedDto.class, callback);
    }

    /** POST /api/notification/read/{notificationId} */
    public Call notificationOpenedAsync(String notificationId, ApiCallback<Void> callback) throws ApiException {
        // With a null body, buildCall still sends an empty JSON body because OkHttp requires one
        // for POST. The id is percent-encoded as one path segment.
        return apiClient.callAsync("/api/notification/read/" + apiClient.escapeString(notificationId), "POST", null, null, null, callback);
    }
}
