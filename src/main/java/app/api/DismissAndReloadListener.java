/*
 * Closes the builder's dialog on tap, then half a second later asks the chat list adapter to
 * remove the given item at the given index.
 */
package app.api;

import android.os.Handler;
import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import app.model.CategoryGroup;

public class DismissAndReloadListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final BelritoAlertDialogBuilder dialogBuilder;
    public final CategoryGroup chatItem;
    public final int index;

    public DismissAndReloadListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialogBuilder, CategoryGroup chatItem, int index) {
        this.adapter = adapter;
        this.dialogBuilder = dialogBuilder;
        this.chatItem = chatItem;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialogBuilder.dialog.dismiss();
        // The removal runs 500 ms after the dismissal, on the looper of the thread that handled
        // the click, so the index must still be valid then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeItem(chatItem, index);
            }
        }, 500L);
    }
}
