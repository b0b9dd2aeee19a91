/*
 * Returns the scan screen to its no-preview state after a preview authentication attempt. It hides
 * the progress view and logs the returned AuthenticateDto, the error and the token under the
 * preview authentication path. It then stores the activity's current previewAccessToken with
 * hasPreview set to false, hides the preview banner and button, and clears the preview through
 * updatePreview(null).
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.ScanActivity;

import app.shopify.ErrorLogger;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;

public final class AuthPreviewRunnable implements Runnable {

    public final ScanActivity.ScanCallback scanCallback;

    public final AuthenticateDto authenticate;
    public final ApiException error;
    public final String token;

    @Override
    final public void run() {
        ScanActivity.ScanCallback scanCallback = this.scanCallback;
        scanCallback.activity.progressView.setVisibility(View.GONE);
        ErrorLogger.log(authenticate, error, "ExampleVendor", "/authenticate/preview", token);
        ScanActivity activity = scanCallback.activity;
        // Both preference edits go into a single apply(), so they are written together and
        // asynchronously.
        activity.preferences.edit().putString("previewAccessToken", activity.previewAccessToken).putBoolean("hasPreview", false).apply();
        activity.previewBanner.setVisibility(View.GONE);
        activity.previewButton.setVisibility(View.GONE);
        activity.updatePreview(null);
    }

    public AuthPreviewRunnable(ScanActivity.ScanCallback scanCallback, AuthenticateDto authenticate, ApiException error, String token) {
        this.scanCallback = scanCallback;
        this.authenticate = authenticate;
        this.error = error;
        this.token = token;
    }
}
