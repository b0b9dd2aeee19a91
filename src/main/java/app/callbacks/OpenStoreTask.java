/*
 * Runnable that opens a fixed app store listing through AppUtils.openUrl, using the context of the
 * scan activity held by the preview properties callback.
 */
package app.callbacks;

import com.belrito.base.activity.ScanActivity;

import app.analytics.AppUtils;

public final class OpenStoreTask implements Runnable {
    public final ScanActivity.PreviewPropertiesCallback activity;

    public final void run() {
        AppUtils.openUrl(this.activity.scanActivity.getActivityContext(), "https://play.google.com/store/apps/details?id=com.example.preview");
    }

    public OpenStoreTask(ScanActivity.PreviewPropertiesCallback callback, String url) {
        this.activity = callback;
    }
}
