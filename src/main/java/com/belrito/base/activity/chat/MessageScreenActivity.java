/*
 * Builds the chat screen in code: a back button, the message list, a progress bar, the name, email
 * and message fields, and a send button. Sending and loading are both asynchronous. sendMessage
 * shows the progress bar and disables the send button. loadMessages, which every successful send
 * leads back to, undoes both once the chat list answers. chatId is the shared state: null means
 * there is no chat yet, so the first send creates one and the next load adopts a chat id from the
 * list.
 */
package com.belrito.base.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.view.BelritoTextView;

import org.joda.time.DateTime;

import app.analytics.AppUtils;
import app.chat.handlers.BasketClickListener;
import app.chat.handlers.ChatCallback;
import app.chat.handlers.ChatDialogClickListener;
import app.chat.handlers.KeyboardScrollListener;
import app.chat.handlers.PhotoClickListener;
import app.chat.handlers.ShowcaseUrlClickListener;
import app.model.CategoryGroup;
import app.model.Item;
import app.shopify.ErrorLogger;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

/**
 * The chat messages with the shop ("type" main, productDetail or account_delation, "productId",
 * "subject" and "content" extras; "chatId" of a chat from the chat list). The chat is loaded from
 * the backend's chat list; a message goes with the customer's name (and e-mail the first time) to
 * the chat, or starts a new one when there is none yet.
 */
public class MessageScreenActivity extends BelritoBaseActivity {

    public static int B = 100;
    /** A static that merged callbacks read (the class is initialised first); it counts nothing itself. */
    public static int counter;

    /** This screen as the context its helpers start screens and dialogs from. */
    public final Context context = this;
    /** The message list, its adapter, the send button and the progress shown while a request runs. */
    public RecyclerView recyclerView;
    public RecyclerView.Adapter<?> adapter;
    public View sendButton;
    public View progressView;
    /** The name the customer gives in the chat, and the fields of name, email and message. */
    public String userName;
    public EditText nameInput;
    public EditText emailInput;
    public EditText messageInput;
    /** Shown under the email field while the email is not valid. */
    public View emailError;
    /** The chat shown (null until there is one) and its messages. */
    public String chatId;
    public final List<Item> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the screen is opened from the new-chat button, and loadMessages sets
        // it later.
        chatId = getIntent().getStringExtra("chatId");
        setTitle(getIntent().getStringExtra("subject"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.blog_article_back);
        back.setOnClickListener(new app.callbacks.FormClickListener(this, 1));
        root.addView(back);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        // This listener hears every layout pass of the list for the screen's whole life; it is
        // never removed here.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        progressView = new ProgressBar(this);
        // Hidden until a send or a load starts.
        progressView.setVisibility(View.GONE);
        root.addView(progressView);
        nameInput = input(root, R.string.chat_name_hint);
        emailInput = input(root, R.string.chat_email_hint);
        TextView error = new TextView(this);
        error.setText(R.string.chat_email_error);
        error.setVisibility(View.GONE);
        emailError = error;
        root.addView(emailError);
        // the e-mail is asked once: later messages go as the chat's known user
        emailInput.setVisibility(BelritoApplication.instance.hasChatUser ? View.GONE : View.VISIBLE);
        messageInput = input(root, R.string.chat_message_hint);
        // TextView.setText treats null as empty, so a missing content extra leaves the field
        // blank.
        messageInput.setText(getIntent().getStringExtra("content"));
        Button send = new Button(this);
        send.setText(R.string.chat_send);
        send.setOnClickListener(new app.gatekeeper.ClickHandler(this, 3));
        sendButton = send;
        root.addView(sendButton);
        setContentView(root);
        // With no chatId, this first load shows the last chat in the list, if there is one.
        loadMessages();
    }

    private EditText input(LinearLayout root, int hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        root.addView(field);
        return field;
    }

    /** The chat's user is known now (the email was stored): later messages need no email. */
    public void initChat() {
        // The flag is kept on the application object, not on this screen, so later chat screens
        // hide the email field too (see onCreate).
        com.belrito.BelritoApplication.instance.hasChatUser = true;
    }

    /** Sends the text of the message field; the field is emptied for the next message. */
    public void sendMessage() {
        // The field is cleared as soon as the request is started, before any answer arrives.
        sendMessage(messageInput.getText().toString());
        messageInput.setText("");
    }

    /**
     * Sends a text written by the user (Base64, as the backend keeps chat texts): to the shown chat
     * (ChatMessageCallback answers), or as the first message of a new chat with the customer's name
     * and e-mail (ChatCallback answers). Either way the chat loads again with it.
     */
    public void sendMessage(String text) {
        Message message = new Message();
        // NO_WRAP keeps the encoding on one line; for example, "Hi" becomes SGk=.
        message.setText(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        message.setSenderType("CUSTOMER");
        message.setSenderName(userName);
        message.setMedium(Message.MediumEnum.APP);
        message.setCreatedAt(DateTime.now());
        // One request id serves the header, the callback and the error log.
        String requestId = UUID.randomUUID().toString();
        ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
        api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        api.apiClient.defaultHeaderMap.put("x-shopney-request-id", requestId);
        // The busy state starts here and ends in loadMessages after an answer, or in the catch
        // below if the call cannot start.
        progressView.setVisibility(View.VISIBLE);
        sendButton.setEnabled(false);
        try {
            // This is the only switch between sending to a chat and creating one; chatId becomes
            // non-null once a load finds a chat.
            if (chatId != null) {
                api.sendMessageAsync(chatId, message, new ChatMessageCallback(this, chatId, message, requestId));
            } else {
                Chat chat = new Chat();
                String subject = getIntent().getStringExtra("subject");
                // Without a subject the type extra is the title; for example, type main with no
                // subject gives the title main.
                chat.setTitle(subject != null ? subject : getIntent().getStringExtra("type"));
                // LinkedHashMap keeps insertion order, name before email.
                Map<String, String> customer = new LinkedHashMap<>();
                customer.put("name", userName);
                // The stored email, or the empty string when none has been saved.
                customer.put("email", BelritoApplication.instance.preferences.getString("email", ""));
                chat.setCustomer(customer);
                chat.setMessages(Collections.singletonList(message));
                api.createChatAsync(chat, new ChatCallback(this, chat, requestId));
            }
        } catch (Exception e) {
            ErrorLogger.log("chatId:" + chatId, e, "Storefront", "/api/chat", requestId);
            progressView.setVisibility(View.GONE);
            sendButton.setEnabled(true);
        }
    }

    /**
     * Loads the customer's chats and shows the messages of this screen's chat (without a chat id,
     * the newest chat, as after the first message).
     */
    public void loadMessages() {
        progressView.setVisibility(View.VISIBLE);
        // The send button is not touched when the load starts; it is enabled again when the chats
        // arrive.
        ChatListScreen.loadChats((success, result) -> runOnUiThread(() -> {
            progressView.setVisibility(View.GONE);
            sendButton.setEnabled(true);
            List<CategoryGroup> chats = BelritoApplication.instance.getChatList();
            CategoryGroup shown = null;
            for (CategoryGroup chat : chats) {
                // With a chatId only the matching chat is kept; with none, every chat matches, so
                // the last one in the list wins.
                if (chat.id.equals(chatId) || chatId == null) {
                    shown = chat;
                }
            }
            // The list is cleared even when no chat matched, so an unknown chatId shows an empty
            // list.
            messages.clear();
            if (shown != null) {
                // Adopting the found id makes the next send go to this chat instead of creating
                // another.
                chatId = shown.id;
                messages.addAll(shown.items);
            }
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty()) {
                // Scrolls to the last message so the end of the conversation is in view.
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        }));
    }

    /** The message list of this screen: sender and text; a product, photo, basket or link message opens it. */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final MessageScreenActivity screen;

        public MessageAdapter() {
            this.screen = MessageScreenActivity.this;
            this.context = MessageScreenActivity.this;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BelritoTextView row = new BelritoTextView(parent.getContext());
            int padding = AppUtils.dpToPx(parent.getContext(), 8);
            row.setPadding(padding, padding, padding, padding);
            // An anonymous holder is enough, because the row itself is the only view that gets
            // bound.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = messages.get(position);
            ((BelritoTextView) holder.itemView).setText(item.senderName == null ? item.text : item.senderName + ": " + item.text);
            // A row gets at most one tap action, chosen in this order: product, photo, basket
            // item, link.
            View.OnClickListener open = null;
            if (item.productId != null) {
                open = new ChatDialogClickListener(this, item, 0);
            } else if (item.photoUrl != null) {
                open = new PhotoClickListener(this, item, 0);
            } else if (item.basketItem != null) {
                open = new BasketClickListener(this, item, 0);
            } else if (item.linkUrl != null) {
                open = new ShowcaseUrlClickListener(this, item);
            }
            // The listener is set on every bind, null included, so a reused row never keeps an
            // earlier message's action.
            holder.itemView.setOnClickListener(open);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
