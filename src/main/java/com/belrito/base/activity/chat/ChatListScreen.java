package com.belrito.base.activity.chat;

import com.belrito.base.activity.BelritoBaseActivity;

/** The list of the customer's chats with the shop; one opens its messages. */
public class ChatListScreen extends BelritoBaseActivity {
}
