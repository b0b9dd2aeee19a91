/*
 * Turns an endpoint's path, method, query pairs and body into an OkHttp call, runs it
 * asynchronously and decodes the reply for an ApiCallback. The path is callAsync, then buildCall,
 * then executeAsync, then handleResponse, with results delivered on OkHttp's threads. The base
 * path, access token, default headers, OkHttpClient and JSON are shared by every call. buildCall
 * reads them when a call is built, so changing them affects only later calls.
 */
package io.swagger.client;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend's HTTP client: base path, bearer access token and default headers shared by every
 * *EndpointsApi built on it; bodies are JSON through {@link JSON}.
 */
public class ApiClient {
    /**
     * Content type of every request body, including the empty body sent when a POST has no
     * payload.
     */
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private String basePath = "http://localhost";
    /** Sent with every call; callers put per-request headers such as a request id here. */
    public final Map<String, String> defaultHeaderMap = new HashMap<>();
    private String accessToken;
    /**
     * One client for all calls, so they share its connection pool and dispatcher threads.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    private JSON json = new JSON();

    public ApiClient() {
        // Set as an ordinary default header, so callers can replace or remove it through
        // defaultHeaderMap.
        defaultHeaderMap.put("User-Agent", "Swagger-Codegen/1.0.0/java");
    }

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The token goes out as "Authorization: Bearer token" on later calls; null sends none. */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public JSON getJSON() {
        return json;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** A path segment, URL-encoded. */
    public String escapeString(String str) {
        try {
            // URLEncoder does form encoding, turning spaces into '+'. Swapping '+' for %20 makes
            // the result valid in a path, so "a b" becomes "a%20b". A '/' is encoded too, so a
            // value cannot add path segments.
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /** Builds the call for path (relative to the base path) with query pairs and a JSON body. */
    public Call buildCall(String path, String method, List<Pair> queryParams, Object body) throws ApiException {
        // HttpUrl.parse returns null for a malformed URL instead of throwing, so null is turned
        // into a checked ApiException here.
        HttpUrl base = HttpUrl.parse(basePath + path);
        if (base == null) {
            throw new ApiException("Invalid URL: " + basePath + path);
        }
        HttpUrl.Builder url = base.newBuilder();
        if (queryParams != null) {
            for (Pair param : queryParams) {
                // Pairs with a null value are dropped, so an unset optional parameter is left out
                // instead of being sent empty.
                if (param.value != null) {
                    url.addQueryParameter(param.name, param.value);
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build()).header("Accept", "application/json");
        // header() replaces any earlier value, and default headers come after Accept, so a default
        // entry named Accept overrides it.
        for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // Set last, so the token wins over any Authorization entry in the default headers.
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        RequestBody requestBody = null;
        // OkHttp rejects a body on GET and HEAD and requires one for POST. Every other method
        // therefore gets a body, which is an empty string when body is null.
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            requestBody = RequestBody.create(body == null ? "" : json.serialize(body), JSON_TYPE);
        }
        return httpClient.newCall(request.method(method, requestBody).build());
    }

    /** Runs the call on the HTTP client's threads and reports the decoded body to the callback. */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response exists here, so the status is 0 and the headers are null.
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    result = handleResponse(response, returnType);
                } catch (ApiException e) {
                    callback.onFailure(e, response.code(), response.headers().toMultimap());
                    return;
                }
                // Called outside the try, so an exception thrown by the callback is not reported
                // again as onFailure.
                callback.onSuccess(result, response.code(), response.headers().toMultimap());
            }
        });
    }

    /** A 2xx body decoded to returnType (null for no type or an empty body); else an ApiException. */
    public <T> T handleResponse(Response response, Type returnType) throws ApiException {
        String body;
        try {
            // The whole body is read into memory. The finally block closes the response, which
            // frees the connection even if reading fails.
            body = response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new ApiException(e);
        } finally {
            response.close();
        }
        // isSuccessful means 200–299; for any other status the error body is kept in the
        // exception.
        if (!response.isSuccessful()) {
            throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), body);
        }
        // Endpoints with no result pass a null returnType, so a success returns null whatever the
        // body holds.
        if (returnType == null || body == null || body.isEmpty()) {
            return null;
        }
        try {
            return json.deserialize(body, returnType);
        } catch (RuntimeException e) {
            throw new ApiException("Bad response body", response.code(), response.headers().toMultimap(), body);
        }
    }

    /** Shorthand used by the *EndpointsApi classes: build, then run asynchronously. */
    public <T> Call callAsync(String path, String method, List<Pair> queryParams, Object body, Type returnType, ApiCallback<T> callback) throws ApiException {
        // If buildCall throws, nothing is sent and the callback is never called.
        Call call = buildCall(path, method, queryParams, body);
        executeAsync(call, returnType, callback);
        // The returned Call lets the caller cancel; a cancelled call reaches onFailure with code
        // 0.
        return call;
    }
}
