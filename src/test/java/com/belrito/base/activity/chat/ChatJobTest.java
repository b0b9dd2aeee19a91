/*
 * Exercises the chat flow in one pass under Robolectric: a backend shared by the class is started
 * once, the launcher is built so the application obtains its access token, then the chat list, a
 * tap on its row and the message screen follow in that order. Each screen is built from what the
 * previous step left behind (the token, the stored e-mail, the intent the row click recorded), so
 * the steps cannot be reordered.
 */
package com.belrito.base.activity.chat;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.shopify.StorefrontTestSupport;
import backend.BackendServer;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customer's chats against the stand-in backend, with the token the app's start kept. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    /**
     * Shared by every test in the class; set in startBackend and released in stopBackend.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StorefrontTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StorefrontTestSupport.stopBackend(backend);
    }

    /** The chat list shows the customer's chat; it opens with its message, and a sent message joins it. */
    @Test
    public void chatListOpensChatAndSendsMessage() throws Exception {
        // The device id is set before the launcher is built, so its start runs with one in place.
        StorefrontTestSupport.setDeviceId();
        Robolectric.buildActivity(ScanActivity.class).setup();
        // await polls until the launcher's asynchronous start has stored a token on the
        // application singleton; the chat screens are built only after that.
        await(() -> BelritoApplication.instance.accessToken != null);
        // commit writes synchronously, so the e-mail is in the preferences before the list screen
        // is built on the next lines.
        BelritoApplication.instance.preferences.edit().putString("email", "jane@example.com").commit();
        BelritoApplication.instance.hasChatUser = true;

        ChatListScreen list = Robolectric.buildActivity(ChatListScreen.class).setup().get();
        // The list loads asynchronously; exactly one row is expected, the backend's single chat.
        await(() -> list.adapter.getItemCount() == 1);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its row views;
        // without this, getChildAt(0) would have no row to click.
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads the
        // chatId the row click put there.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("chat-1", opened.getStringExtra("chatId"));

        // Building from the recorded intent hands the message screen the same chatId.
        MessageScreenActivity chat = Robolectric.buildActivity(MessageScreenActivity.class, opened).setup().get();
        await(() -> chat.messages.size() == 1);
        assertEquals("Hello! How can we help?", chat.messages.get(0).text);
        chat.nameInput.setText("Jane");
        chat.messageInput.setText("Where is my order?");
        chat.sendButton.performClick();
        // The sent message is appended after the greeting, so the list grows from one entry to
        // two; the sender name comes from the name field filled above.
        await(() -> chat.messages.size() == 2);
        assertEquals("Where is my order?", chat.messages.get(1).text);
        assertEquals("Jane", chat.messages.get(1).senderName);
    }
}
