/*
 * Handles a click on the scan screen by passing the activity and the fixed text "message" to
 * ScanActivity.showMessage, whichever view was clicked.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

public class ScanClickListener implements View.OnClickListener {

    public final ScanActivity activity;

    public ScanClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScanActivity.showMessage(activity, "message");
    }
}
