/*
 * Shows the customer's chats in a RecyclerView built in code, first from the list the application
 * already holds and again once the backend answers. loadChats is static so other screens can
 * refresh the same shared list. It picks a visitor id, tags the request with a fresh id, and hands
 * the answer to ChatListCallback, which reports to the given AuthCallback. The list lives in
 * BelritoApplication rather than in this screen, so the adapter is given it again after every
 * load.
 */
package com.belrito.base.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.ChatListAdapter;

import java.util.UUID;

import app.analytics.AppUtils;
import app.analytics.ChatListCallback;
import app.analytics.UserSession;
import app.model.PersonName;
import app.shopify.AuthCallback;
import app.shopify.ErrorLogger;
import io.realm.Realm;
import io.swagger.client.api.ChatEndpointsApi;

/** The list of the customer's chats with the shop; one opens its messages, the new-chat button a new one. */
public class ChatListScreen extends BelritoBaseActivity {
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText(R.string.blog_article_back);
        back.setOnClickListener(new app.callbacks.ClickActionListener(this, 3));
        bar.addView(back);
        Button newChat = new Button(this);
        newChat.setText(R.string.chat_new);
        // A chat started here has no chatId extra, so the message screen creates a chat on the
        // first message.
        newChat.setOnClickListener(view -> startActivity(new Intent(this, MessageScreenActivity.class).putExtra("type", "main")));
        bar.addView(newChat);
        root.addView(bar);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the list the application already holds, so earlier chats show at
        // once while the load runs.
        adapter = new ChatListAdapter(this, BelritoApplication.instance.getChatList());
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill all the space under the bar.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The update is posted with runOnUiThread whichever thread answers; success is not
        // checked, so a failed load just redraws whatever list the application holds.
        loadChats((success, result) -> runOnUiThread(() -> {
            adapter.chats = BelritoApplication.instance.getChatList();
            adapter.notifyDataSetChanged();
        }));
    }

    /**
     * Asks the backend for the chats of this device's visitor (the customer's e-mail, else the one
     * given in a chat); ChatListCallback keeps them in BelritoApplication.chatList.
     */
    public static void loadChats(AuthCallback callback) {
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        // With no stored customer and no saved email, the visitor id is the empty string.
        String visitorId = customer != null ? customer.getTitle() : BelritoApplication.instance.preferences.getString("email", "");
        // One random id ties the request header, the callback and any error log entry to this
        // call.
        String requestId = UUID.randomUUID().toString();
        ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
        // The token and header are set on the shared apiClient, so they also stay on later calls
        // made through it until they are changed.
        api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        api.apiClient.defaultHeaderMap.put("x-shopney-request-id", requestId);
        try {
            api.getChatsAsync(AppUtils.getAndroidId(), visitorId, new ChatListCallback(AppUtils.getAndroidId(), requestId, callback));
        } catch (Exception e) {
            ErrorLogger.log("visitorId:" + visitorId, e, "Storeline", "/api/chats", requestId);
            callback.onResult(false);
        }
    }
}
