/*
 * Wraps the chat endpoints: listing a visitor's chats, opening one and posting into one. Each
 * answers with Chat data decoded by Gson.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** The customer's chats with the shop (ChatListCallback, ChatCallback and ChatMessageCallback answer them). */
public class ChatEndpointsApi {
    public ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/chats: the chats of the visitor (the customer's e-mail) on this device. */
    public Call getChatsAsync(String deviceId, String visitorId, ApiCallback<List<Chat>> callback) throws ApiException {
        // Either id may be null; that parameter is then left out of the query.
        List<Pair> query = new ArrayList<>();
        query.add(new Pair("deviceId", deviceId));
        query.add(new Pair("visitorId", visitorId));
        // The TypeToken keeps the Chat element type, so Gson builds Chat objects instead of maps.
        return apiClient.callAsync("/api/chats", "GET", query, null, new TypeToken<List<Chat>>() { }.getType(), callback);
    }

    /** POST /api/chat: a new chat with its customer (name, e-mail) and first message. */
    public Call createChatAsync(Chat body, ApiCallback<Chat> callback) throws ApiException {
        return apiClient.callAsync("/api/chat", "POST", null, body, Chat.class, callback);
    }

    /** POST /api/chat/{chatId}/message: a message added to a chat. */
    public Call sendMessageAsync(String chatId, Message body, ApiCallback<Chat> callback) throws ApiException {
        // The id is percent-encoded as a single path segment, so a '/' or a space in it cannot
        // change the path; "a b" becomes a%20b.
        return apiClient.callAsync("/api/chat/" + apiClient.escapeString(chatId) + "/message", "POST", null, body, Chat.class, callback);
    }
}
