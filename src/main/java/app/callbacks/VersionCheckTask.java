package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;

import io.swagger.client.model.PreviewApplicationPropertiesDTO;

import app.analytics.AppDialogs;
import com.belrito.R;
import app.shopify.ResultCallback;

import java.util.List;

/**
 * Runnable with two jobs chosen by kind. Kind 0 reads preview application properties and either
 * shows a force update warning or lets the scan activity continue. Any other kind reports
 * secondValue to a result callback as a success. first and second are untyped and cast per kind,
 * so callers must pass them in the pair that kind expects.
 */
public final class VersionCheckTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public VersionCheckTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (this.kind) {
            case 0:
                ScanActivity.PreviewPropertiesCallback callback = (ScanActivity.PreviewPropertiesCallback) firstValue;
                // properties must not be null, since isForceUpdate is called on it straight away.
                PreviewApplicationPropertiesDTO properties = (PreviewApplicationPropertiesDTO) secondValue;
                // A forced update sends the user to the store listing instead of continuing
                if (properties.isForceUpdate()) {
                    (new AppDialogs(callback.scanActivity.getActivityContext()))
                            .showWarningDialog(BelritoApplication.instance.getResources().
                                            getString(R.string.application_alert_message_current_version),
                                    BelritoApplication.instance.getResources()
                                            .getString(R.string.application_alert_button_title_force_update),
                                    new OpenStoreTask(callback, "https://play.google.com/store/apps/details?id=com.example.preview"), false);
                } else {
                    // With no forced update, control goes back to the scan activity through
                    // continueAfterVersionCheck.
                    ScanActivity.continueAfterVersionCheck(callback.scanActivity);
                }
                break;
            // The callback is always told the call succeeded, and secondValue must be a List or
            // the cast fails.
            default:
                ((ResultCallback) firstValue).onResult(true, (List) secondValue);
        }

    }
}
