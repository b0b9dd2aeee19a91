/*
 * Click listener with two roles chosen by type. Type 0 reports and then opens the tracking screen
 * for an order's tracking URL; any other value closes a dialog and runs an action half a second
 * later.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.belrito.base.activity.CommonOrderDetailActivity;
import com.belrito.base.activity.CommonOrderTrackInfoActivity;

import app.analytics.AppDialogs;
import app.analytics.EventTracker;

public final class OrderClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public OrderClickHandler(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CommonOrderDetailActivity activity = (CommonOrderDetailActivity) target;
                // In this role, payload must be the tracking URL String and target the order
                // detail activity, or the casts throw.
                String trackingUrl = (String) payload;

                EventTracker.getInstance().trackOrderTrackingOpened(activity.order, trackingUrl);
                Intent in = new Intent(activity, CommonOrderTrackInfoActivity.class);
                in.putExtra("trackingUrl", trackingUrl);
                activity.startActivity(in);

                break;
            }
            default: {
                AppDialogs dialogs = (AppDialogs) target;
                Runnable action = (Runnable) payload;

                // The dialog is dismissed at once, and the action is passed on through a Handler
                // with a 500 ms delay.
                dialogs.dialogBuilder.dialog.dismiss();
                // new Handler() binds to the calling thread's looper, which for a click is the UI
                // thread.
                new Handler().postDelayed(new com.google.android.exoplayer2.ui.o0_2(action, 1), 500L);

                break;
            }
        }
    }
}
