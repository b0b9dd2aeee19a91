/*
 * Handles the asynchronous result of the /authenticate request made from the chat screen. On
 * failure it logs the request body and the exception under the Storefront service name, then posts
 * a MessageErrorTask carrying the HTTP status to the UI thread. On success it stores the returned
 * token on the shared application instance before posting follow-up work to the UI thread, so
 * anything that work does already sees the new token. The progress hooks do nothing.
 */
package app.chat.handlers;

import com.google.android.exoplayer2.ui.c0_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

import app.shopify.ErrorLogger;

/**
 * Async callback for authentication.
 */
public class AuthCallback implements ApiCallback {
    private final AuthenticateDto dto;
    public final MessageScreenActivity activity;
    private final String requestName;

    public AuthCallback(MessageScreenActivity act, AuthenticateDto dto, String requestName) {
        this.activity = act;
        this.dto = dto;
        this.requestName = requestName;
    }

    @Override
    public void onFailure(final ApiException exception, final int statusCode, final Map responseHeaders) {
        ErrorLogger.log(this.dto, exception, "Storefront", "/authenticate", this.requestName);
        final MessageScreenActivity messageScreenActivity = this.activity;
        // runOnUiThread runs the task at once if this is already the UI thread and otherwise
        // queues it there.
        messageScreenActivity.runOnUiThread(new MessageErrorTask(messageScreenActivity, statusCode));
    }

    @Override
    public void onSuccess(final Object instance, final int statusCode, final Map responseHeaders) {
        // The cast assumes the client deserialised the body as AuthenticateResponseDto; any other
        // type throws ClassCastException here.
        final AuthenticateResponseDto result = (AuthenticateResponseDto) instance;
        BelritoApplication.instance.accessToken = result.getToken();
        activity.runOnUiThread(new c0_2(this, 5));
    }


    @Override
    public void onUploadProgress(long l, long l1, boolean z) {
    }

    @Override
    public void onDownloadProgress(long l, long l1, boolean z) {
    }
}
