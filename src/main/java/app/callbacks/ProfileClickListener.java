/*
 * Click handler that opens the page keyed your_profile through the static ScanActivity.openPage
 * helper, passing the scan activity it was built with.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

public class ProfileClickListener implements View.OnClickListener {
    public final ScanActivity activity;

    public ProfileClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ScanActivity.openPage(this.activity, "your_profile");
    }
}
