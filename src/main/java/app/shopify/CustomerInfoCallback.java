/*
 * Moves the outcome of an API call to the main thread. Success posts onResult(true, true) to the
 * listener. Failure posts a DeleteAccountErrorReporter with the request DTO, the exception, the
 * message and the listener. Progress callbacks do nothing.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CustomerInfoRequestDto;

import java.util.List;
import java.util.Map;

public class CustomerInfoCallback implements ApiCallback<Object> {

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // The status code and headers are not passed on, only the exception.
        new Handler(Looper.getMainLooper()).post(new DeleteAccountErrorReporter(dto, e, message, listener));
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map<String, List<String>> responseHeaders) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, after onSuccess has returned.
                listener.onResult(true, true);
            }
        });
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {

    }

    /**
     * Kept only so the failure reporter receives it.
     */
    public final CustomerInfoRequestDto dto;
    public final String message;
    public final ResultCallback listener;

    public CustomerInfoCallback(CustomerInfoRequestDto dto, String message, ResultCallback listener) {
        this.dto = dto;
        this.message = message;
        this.listener = listener;
    }
}
