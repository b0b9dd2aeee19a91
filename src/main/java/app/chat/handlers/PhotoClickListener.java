/*
 * Click listener switched by a mode fixed at construction, with holder and extra cast in each
 * branch. Mode 0 takes a chat message adapter and an Item and opens the photo screen with the
 * item's photo URL and a from value of chat, with no transition animation. Any other mode
 * dismisses the AppDialogs dialog and posts work built from the Runnable 500 ms later.
 */
package app.chat.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.ui.d0_2;
import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.model.Item;

import app.analytics.AppDialogs;

/**
 * Click listener that opens a chat photo, or dismisses a dialog and runs its action after a delay.
 */
public final class PhotoClickListener implements View.OnClickListener {
    private final Object holder;
    private final Object extra;
    private final int mode;

    public PhotoClickListener(final Object holder, final Object extra, final int viewType) {
        this.mode = viewType;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                MessageScreenActivity.MessageAdapter holder = (MessageScreenActivity.MessageAdapter) this.holder;
                Item item = (Item) this.extra;
                final Intent intent = new Intent(holder.context, Theme2ShowPhotoActivity.class);
                // The URL is put as an extra without a null check.
                intent.putExtra("photoUrl", item.photoUrl);
                intent.putExtra("from", "chat");
                holder.screen.startActivity(intent);
                // Zero for both animation resources turns off the enter and exit transitions for
                // this launch; the call has to come right after startActivity to take effect.
                holder.screen.overridePendingTransition(0, 0);
                break;
            }
            default: {
                AppDialogs holder2 = (AppDialogs) this.holder;
                Runnable positiveCallback = (Runnable) this.extra;
                holder2.dialogBuilder.dialog.dismiss();
                final Handler handler = new Handler();
                handler.postDelayed(new d0_2(positiveCallback, 4), 500L);
                break;
            }
        }
    }
}
