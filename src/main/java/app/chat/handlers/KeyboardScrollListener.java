package app.chat.handlers;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.belrito.base.activity.chat.MessageScreenActivity;

/**
 * Auto-scroll to latest message when keyboard appears.
 */
public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public KeyboardScrollListener(final MessageScreenActivity screen) {
        this.screen = screen;
    }

    /**
     * Scrolls to the newest item whenever the visible frame loses more than 15% of the root
     * height. Example: a root height of 2000 hides 400 when the frame bottom is 1600, which is
     * above 300, so it scrolls.
     */
    @Override
    public final void onGlobalLayout() {
        final MessageScreenActivity chatScreen = this.screen;
        Rect r = new Rect();
        chatScreen.recyclerView.getWindowVisibleDisplayFrame(r);
        int screenHeight = chatScreen.recyclerView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // More than 15% of the root height hidden is taken as an open keyboard
        if (keypadHeight > screenHeight * 0.15) {
            // With an empty adapter the target position is -1.
            chatScreen.recyclerView.scrollToPosition(chatScreen.adapter.getItemCount() - 1);
        }
    }

    private final MessageScreenActivity screen;
}
