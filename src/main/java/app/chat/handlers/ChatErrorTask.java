/*
 * Handles a failed chat message request on the UI thread. It logs the chat id and the message,
 * joined into one string, together with the exception under the Storefront /api/chat endpoint. It
 * then branches on the status code: 404 goes to the shared not-found handling, and any other code
 * shows a one-button warning with the generic error text. Every input is captured in the
 * constructor, so run needs nothing else.
 */
package app.chat.handlers;

import android.app.Activity;

import com.belrito.base.activity.chat.ChatMessageCallback;

import io.swagger.client.ApiException;
import io.swagger.client.model.Message;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import com.belrito.R;
import app.shopify.ErrorLogger;

/**
 * Runnable for chat error handling on UI thread.
 */
public final class ChatErrorTask implements Runnable {

    private final int statusCode;
    private final Message message;
    private final String chatId;
    private final ApiException exception;
    private final String requestName;
    private final ChatMessageCallback callback;

    public ChatErrorTask(final ChatMessageCallback callback, final String chatId, final Message message,
                         final ApiException exception, final String requestName, final int statusCode) {
        this.callback = callback;
        this.chatId = chatId;
        this.message = message;
        this.exception = exception;
        this.requestName = requestName;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        ChatMessageCallback callback = this.callback;
        String chatId = this.chatId;
        Message message = this.message;
        ApiException exception = this.exception;
        String requestName = this.requestName;
        int statusCode = this.statusCode;
        // String concatenation turns a null chatId or message into the text null instead of
        // failing; otherwise the message's toString is used.
        ErrorLogger.log("chatId:" + chatId + ", message:" + message, exception, "Storefront", "/api/chat", requestName);
        if (statusCode == 404) {
            // The cast assumes the chat screen's context is an Activity; any other Context type
            // throws ClassCastException.
            AppUtils.handleNotFound((Activity) callback.chatScreen.context);
        } else {
            // Only the OK label is upper-cased; the error text keeps the casing of its resource.
            new AppDialogs(callback.chatScreen.context).showWarningDialog(callback.chatScreen.getString(R.string.ann_error_has_occured), callback.chatScreen.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }
}
