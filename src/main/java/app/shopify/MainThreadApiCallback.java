/*
 * Serves as the Swagger ApiCallback for the initial-data configuration request and moves both
 * outcomes onto the main thread. A failure becomes an InitialDataFailureTask carrying the key and
 * status code. A success becomes a ShippingUpdateRunnable carrying the returned config. Both tasks
 * receive this instance, which exposes the repository and key.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.util.Map;

import app.ui.ShippingUpdateRunnable;

public class MainThreadApiCallback implements ApiCallback<InitialDataConfigDto> {
    public final AppSession repository;
    public final String key;

    public MainThreadApiCallback(final AppSession repository, final String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public void onFailure(final ApiException exception, final int statusCode, final Map map) {
        // The response headers map is not passed on; only the exception, key and status code are.
        new Handler(Looper.getMainLooper()).post(new InitialDataFailureTask(this, exception, this.key, statusCode));
    }

    @Override
    public void onSuccess(final InitialDataConfigDto initialDataConfigDto, final int statusCode, final Map map) {
        new Handler(Looper.getMainLooper()).post(new ShippingUpdateRunnable(this, initialDataConfigDto, 5));
    }

    /**
     * Download and upload progress are ignored; only the final outcome is acted on.
     */
    @Override
    public void onDownloadProgress(final long bytes, final long total, final boolean done) {
    }

    @Override
    public void onUploadProgress(final long bytes, final long total, final boolean done) {
    }
}
