/*
 * Swagger API callback for one page of notifications. Only onSuccess acts: it moves the typed
 * result and the page number onto the main looper, where NotificationListConverter builds the
 * records and calls the ResultCallback.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.NotificationListPaginatedDto;

import java.util.Map;

public class NotificationListCallback implements ApiCallback {
    public final ResultCallback callback;
    public final int page;

    public NotificationListCallback(ResultCallback resultCallback, int page) {
        this.callback = resultCallback;
        this.page = page;
    }

    @Override // io.swagger.client.ApiCallback
    public void onFailure(ApiException apiException, int statusCode, Map map) {
    }

    @Override // io.swagger.client.ApiCallback
    public void onUploadProgress(long bytes, long total, boolean done) {
    }

    @Override // io.swagger.client.ApiCallback
    public void onSuccess(Object obj, int statusCode, Map map) {
        NotificationListPaginatedDto notificationListPaginatedDto = (NotificationListPaginatedDto) obj;
        // The callback may arrive on a background thread, so conversion and delivery are posted to
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new NotificationListConverter(notificationListPaginatedDto, this.callback, this.page));
    }

    @Override // io.swagger.client.ApiCallback
    public void onDownloadProgress(long bytes, long total, boolean done) {
    }
}
