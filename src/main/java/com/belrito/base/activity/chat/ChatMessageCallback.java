/*
 * Receives the backend's answer to a message sent to an existing chat and moves both outcomes onto
 * the chat screen's UI thread. It keeps the chat id, the message and the request id, so
 * ChatErrorTask gets the same data the request was sent with, plus the exception and the status
 * code.
 */
package com.belrito.base.activity.chat;

import java.util.Map;

import app.chat.handlers.ChatErrorTask;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Message;

/**
 * The answer to a message sent from the chat screen. A failure is handled on the UI thread by
 * ChatErrorTask; on success the chat's messages load again, with the new one.
 */
public class ChatMessageCallback implements ApiCallback {
    public final MessageScreenActivity chatScreen;
    public final String chatId;
    public final Message message;
    public final String requestName;

    public ChatMessageCallback(MessageScreenActivity chatScreen, String chatId, Message message, String requestName) {
        this.chatScreen = chatScreen;
        this.chatId = chatId;
        this.message = message;
        this.requestName = requestName;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        // The status code is passed on as received, for the error task to act on.
        chatScreen.runOnUiThread(new ChatErrorTask(this, chatId, message, e, requestName, statusCode));
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // Reloading, rather than adding the sent message locally, makes the list show what the
        // backend holds; loadMessages also turns the send button back on.
        chatScreen.runOnUiThread(chatScreen::loadMessages);
    }

    /**
     * Upload and download progress is not tracked for chat requests.
     */
    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
