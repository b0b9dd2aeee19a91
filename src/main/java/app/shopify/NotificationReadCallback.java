/*
 * Callback for the notification-read API call. Failures are logged with the notification id and
 * the endpoint; success and progress events do nothing.
 */
package app.shopify;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.List;
import java.util.Map;

public class NotificationReadCallback implements ApiCallback<Void> {

    public final String notificationId;
    public final String endpoint;

    /**
     * The AppSession argument is ignored; only the id and endpoint are kept, for the failure log.
     */
    public NotificationReadCallback(AppSession appSession, String notificationId,String endpoint) {
        this.notificationId = notificationId;
        this.endpoint = endpoint;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // The id is prefixed with notificationId: so that failed reads can be traced in the log.
        ErrorLogger.log("notificationId:"+this.notificationId,e,"Shopney","/api/notification/read/",this.endpoint);
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }
}
