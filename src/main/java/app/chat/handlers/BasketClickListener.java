/*
 * Click listener whose behaviour depends on an integer mode fixed at construction, with holder and
 * extra typed only as Object and cast in each branch. Mode 0 treats them as a chat message adapter
 * and an Item. It adds one unit of the item's basket entry to the application-wide cart, then
 * opens the basket screen if the cart has any entries or shows a basket error if it is still
 * empty. Any other mode treats them as an AppDialogs and a Runnable, dismisses that dialog and
 * posts a PostedAction built from the runnable 500 ms later.
 */
package app.chat.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.model.Item;

import app.analytics.AppDialogs;

import app.tasks.PostedAction;

/**
 * Click listener that adds a chat product to the basket, or dismisses a dialog and runs its action after a delay.
 */
public final class BasketClickListener implements View.OnClickListener {
    private final Object holder;
    private final Object extra;
    private final int mode;

    /**
     * viewType selects the branch in onClick; objects whose types do not match it throw
     * ClassCastException on the first click.
     */
    public BasketClickListener(final Object holder, final Object extra, final int viewType) {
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
                BelritoApplication.instance.addToCart(item.basketItem, 1);
                // The cart is checked after the add, so an add that still leaves the cart with no
                // entries falls to the error dialog.
                if (BelritoApplication.instance.getCartQuantities().size() > 0) {
                    final Intent intent = new Intent(holder.context, CommonBasketActivity.class);
                    holder.screen.startActivity(intent);
                } else {
                    new AppDialogs(holder.context).showBasketError();
                }
                break;
            }
            default: {
                AppDialogs holder2 = (AppDialogs) this.holder;
                Runnable positiveCallback = (Runnable) this.extra;
                holder2.dialogBuilder.dialog.dismiss();
                // The no-argument Handler binds to the looper of the calling thread, which here is
                // the UI thread that delivered the click.
                final Handler handler = new Handler();
                // The delayed work runs 500 ms after the dismissal rather than in the same pass.
                handler.postDelayed(new PostedAction(positiveCallback, 5), 500L);
                break;
            }
        }
    }
}
