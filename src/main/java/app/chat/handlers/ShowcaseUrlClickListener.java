/*
 * Opens the link attached to a chat item in the in-app showcase URL screen when its view is
 * clicked.
 */
package app.chat.handlers;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.model.Item;

/**
 * Click listener that opens a showcase URL.
 */
public final class ShowcaseUrlClickListener implements View.OnClickListener {
    private final Item item;
    private final MessageScreenActivity.MessageAdapter holder;

    public ShowcaseUrlClickListener(final MessageScreenActivity.MessageAdapter holder, final Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        MessageScreenActivity.MessageAdapter holder = this.holder;
        Item item = this.item;
        String url = item.linkUrl;
        // An item without a link makes the click do nothing, so the screen is never started with a
        // null URL; an empty string still passes this check.
        if (url != null) {
            Intent intent = new Intent(holder.context, CommonShowcaseUrlActivity.class);
            intent.putExtra("url", url);
            holder.screen.startActivity(intent);
        }
    }
}
