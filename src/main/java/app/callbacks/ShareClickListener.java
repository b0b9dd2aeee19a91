/*
 * A click listener with two jobs picked by mode. Mode 0 shares the web checkout's current page URL
 * as plain text through a system chooser titled "Sharing Options". Any other mode dismisses the
 * dialog of the AppDialogs passed as owner.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;

import java.util.Objects;

import app.analytics.AppDialogs;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ShareClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                CommonWebCheckoutActivity activity = (CommonWebCheckoutActivity) owner;
                Objects.requireNonNull(activity);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The URL is read at click time, so the page on screen when the user taps is the
                // one shared.
                intent.putExtra("android.intent.extra.TEXT", activity.webView.getUrl());
                activity.startActivity(Intent.createChooser(intent, "Sharing Options"));
                break;
            }
            default: {
                ((AppDialogs) owner).dialogBuilder.dialog.dismiss();
                break;
            }
        }
    }
}
