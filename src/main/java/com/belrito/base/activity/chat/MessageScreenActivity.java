package com.belrito.base.activity.chat;

import android.content.Context;

import com.belrito.base.activity.BelritoBaseActivity;

/** The chat messages with the shop ("type" main or productDetail, "productId" extras). */
public class MessageScreenActivity extends BelritoBaseActivity {

    public static int B = 100;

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
