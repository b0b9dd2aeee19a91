/*
 * Handles one click on the alert's call button, using the dialog holder, setting id and phone
 * number given at construction.
 */
package app.analytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "call" button of the alert that a PHONE contact link shows: the alert closes, the contact
 * click is logged and the phone app opens with the number.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final AppDialogs dialogs;
    public final Integer settingId;
    public final String phone;

    public PhoneLoginClickListener(AppDialogs dialogs, Integer settingId, String phone) {
        this.dialogs = dialogs;
        this.settingId = settingId;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        dialogs.dialogBuilder.dialog.dismiss();
        // The click is tracked under the PHONE type with the raw number before the dialer is
        // tried, so it counts even when no dialer exists.
        EventTracker.getInstance().trackQuickActionClicked(settingId, "PHONE", phone);
        // ACTION_DIAL only opens the dialer with the number filled in, without placing a call; if
        // no app handles it, the exception is ignored.
        try {
            dialogs.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
