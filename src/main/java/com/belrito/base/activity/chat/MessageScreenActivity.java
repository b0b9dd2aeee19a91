package com.belrito.base.activity.chat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.belrito.base.activity.BelritoBaseActivity;

/** The chat messages with the shop ("type" main or productDetail, "productId" extras). */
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

    /** The chat's user is known now (the email was stored): later messages need no email. */
    public void initChat() {
        com.belrito.BelritoApplication.instance.hasChatUser = true;
    }

    /** Sends the text of the message field; the field is emptied for the next message. */
    public void sendMessage() {
        sendMessage(messageInput.getText().toString());
        messageInput.setText("");
    }

    /** The texts written on this screen, in order. */
    public final List<String> sentMessages = new ArrayList<>();

    /**
     * Takes a text written by the user: it is kept with the screen's messages and the list scrolls to
     * it. (Sending it to the backend's chat path needs a chat endpoint the client doesn't have yet.)
     */
    public void sendMessage(String message) {
        sentMessages.add(message);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (recyclerView != null && adapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /** Shows the chat's messages again: the screen is rebuilt from the stored chat. */
    public void loadMessages() {
        recreate();
    }

    /** The message list of this screen. */
    public class MessageAdapter {
        public final Context context;
        public final MessageScreenActivity screen;

        public MessageAdapter() {
            this.screen = MessageScreenActivity.this;
            this.context = MessageScreenActivity.this;
        }
    }
}
