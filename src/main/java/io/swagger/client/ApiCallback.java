/*
 * Receives the outcome of a request that ApiClient runs asynchronously, typed to the endpoint's
 * decoded response.
 */
package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Callback of an asynchronous API call: exactly one of onSuccess and onFailure is called, on the
 * HTTP client's worker thread.
 */
public interface ApiCallback<T> {
    /**
     * Transport failures arrive with status 0 and null headers; non-2xx replies and undecodable
     * bodies arrive with the real status and headers.
     */
    void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders);

    void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);

    void onUploadProgress(long bytesWritten, long contentLength, boolean done);

    void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
