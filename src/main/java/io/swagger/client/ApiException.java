/*
 * Carries the HTTP status, headers and body of a failed response so callers can inspect the
 * server's error. Transport and build failures use the other constructors and keep code 0 with
 * null headers and body.
 */
package io.swagger.client;

import java.util.List;
import java.util.Map;

/** A failed API call: a transport error (code 0) or an HTTP status outside 2xx with its body. */
public class ApiException extends Exception {
    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public ApiException() {
    }

    /**
     * Wraps an IOException from sending or reading; getCode stays 0.
     */
    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
