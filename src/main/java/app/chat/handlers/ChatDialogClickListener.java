/*
 * Click listener with the same mode-switched shape as the other chat listeners: holder and extra
 * are cast according to the mode given at construction. Mode 0 takes a chat message adapter and an
 * Item, shows a loading dialog and asks AppSession to load the product with the item's id. The
 * adapter, the dialog and the id are handed to a ProductLoadCallback that receives the result. Any
 * other mode dismisses the AppDialogs dialog and posts a DeferredActionRunner built from the
 * Runnable 500 ms later.
 */
package app.chat.handlers;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.activity.chat.ProductLoadCallback;

import app.model.Item;

import app.shopify.AppSession;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;

import app.callbacks.DeferredActionRunner;

import app.graphql.EntityId;

/**
 * Click listener that loads a chat product, or dismisses a dialog and runs its action after a delay.
 */
public final class ChatDialogClickListener implements View.OnClickListener {
    private final Object holder;
    private final Object extra;
    private final int mode;

    public ChatDialogClickListener(final Object holder, final Object extra, final int viewType) {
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
                final String et = item.productId;
                final AlertDialog adpd = AppUtils.createLoadingDialog(holder.context);
                // The dialog is shown before the request starts and nothing in this method closes
                // it, so the code that handles the result has to dismiss it.
                adpd.show();
                final ProductLoadCallback callback = new ProductLoadCallback(holder, adpd, et);
                // The product id is wrapped in an EntityId for the lookup, while the callback
                // keeps the plain string.
                AppSession.loadProductByItem(new EntityId(et), callback);
                break;
            }
            default: {
                AppDialogs holder2 = (AppDialogs) this.holder;
                Runnable positiveCallback = (Runnable) this.extra;
                holder2.dialogBuilder.dialog.dismiss();
                final Handler handler = new Handler();
                handler.postDelayed(new DeferredActionRunner(positiveCallback, 6), 500L);
                break;
            }
        }
    }
}
