/*
 * Defers sending a chat message. The screen and the text are captured when the task is built, and
 * run passes the text to the screen's sendMessage, so the send happens on whichever thread or
 * handler runs the task.
 */
package app.chat.handlers;

import com.belrito.base.activity.chat.MessageScreenActivity;

/**
 * Runnable that sends a message from the chat screen.
 */
public final class SendMessageTask implements Runnable {
    private final String message;
    private final MessageScreenActivity screen;

    public SendMessageTask(final MessageScreenActivity screen, final String message) {
        this.screen = screen;
        this.message = message;
    }

    @Override
    public final void run() {
        MessageScreenActivity chatScreen = this.screen;
        String message = this.message;
        chatScreen.sendMessage(message);
    }
}
