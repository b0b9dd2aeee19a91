/*
 * Receives the outcome of the /api/chat request sent from the message screen, and keeps the sent
 * Chat only so it can appear in error logs. Failure logs the chat, the exception and the request
 * name under the Storefront service. It then hands the status code to a MessageErrorTask on the UI
 * thread, which hides progress and either runs not-found handling for 404 or re-enables sending
 * with a retry alert. Success ignores the response body and status and only posts follow-up work
 * for the screen to the UI thread.
 */
package app.chat.handlers;

import com.google.android.exoplayer2.ui.f0_2;
import com.belrito.base.activity.chat.MessageScreenActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.Map;

import app.shopify.ErrorLogger;

/**
 * Async callback for chat sending operations.
 */
public class ChatCallback implements ApiCallback {
    private final Chat chat;
    private final MessageScreenActivity activity;
    private final String requestName;

    public ChatCallback(MessageScreenActivity act, Chat chat, String requestName) {
        this.activity = act;
        this.chat = chat;
        this.requestName = requestName;
    }

    @Override
    public void onFailure(final ApiException exception, final int statusCode, final Map responseHeaders) {
        ErrorLogger.log(this.chat, exception, "Storefront", "/api/chat", this.requestName);
        final MessageScreenActivity messageScreenActivity = this.activity;
        messageScreenActivity.runOnUiThread(new MessageErrorTask(messageScreenActivity, statusCode));
    }

    @Override
    public void onSuccess(final Object instance, final int statusCode, final Map responseHeaders) {
        final MessageScreenActivity messageScreenActivity = this.activity;
        // The reply object is discarded; only the screen is passed on.
        messageScreenActivity.runOnUiThread(new f0_2(messageScreenActivity, 2));
    }


    @Override
    public void onUploadProgress(long l, long l1, boolean z) {
    }

    @Override
    public void onDownloadProgress(long l, long l1, boolean z) {
    }
}
