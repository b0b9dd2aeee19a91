/*
 * Click handler that opens the page keyed push_notification through the static
 * ScanActivity.openPage helper, passing the scan activity it was built with.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

public class PushNotificationClickListener implements View.OnClickListener {
    public final ScanActivity activity;

    public PushNotificationClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ScanActivity.openPage(this.activity, "push_notification");
    }
}
