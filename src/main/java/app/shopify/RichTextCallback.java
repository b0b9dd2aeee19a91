/*
 * Moves the outcome of a rich-text request to the main thread. Failure posts a RichTextErrorRunner
 * with the handle, exception, title, listener and 1. Success posts a RichTextSuccessRunner with
 * the listener, the response and 3.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.PdpRichTextResponseDto;

import java.util.List;
import java.util.Map;

import app.runner.RichTextSuccessRunner;
import app.task.RichTextErrorRunner;

public class RichTextCallback implements ApiCallback<Object> {

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // The status code and headers are dropped; the runner gets the exception with the captured
        // handle and title.
        new Handler(Looper.getMainLooper()).post(new RichTextErrorRunner(handle, e, title, listener, 1));
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map<String, List<String>> responseHeaders) {
        // The cast happens on the calling thread, so a result of another type fails before
        // anything is posted.
        PdpRichTextResponseDto responseDto = (PdpRichTextResponseDto) result;

        new Handler(Looper.getMainLooper()).post(new RichTextSuccessRunner(listener, responseDto, 3));
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {

    }

    /**
     * Used only on the failure path, together with title.
     */
    public final String handle;
    public final String title;
    public final ResultCallback listener;

    public RichTextCallback(String handle, String title, ResultCallback listener) {
        this.handle = handle;
        this.title = title;
        this.listener = listener;
    }
}
