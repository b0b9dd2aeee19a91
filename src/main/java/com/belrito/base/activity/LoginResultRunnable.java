/*
 * Runs on the login screen's UI thread with either a login result or an error. A missing result
 * shows a warning with the backend's message, or a stock message when there is none. A result is
 * stored in shared preferences under the same keys ScanActivity.savePreviewSession writes, and the
 * app then restarts from ScanActivity in a fresh task.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.analytics.AppDialogs;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/**
 * The answer of the preview app's account login, on the screen's UI thread: a success keeps the
 * account's preview (as a scanned one is kept) and starts the app again from its launcher, which
 * opens it; a failure shows the backend's message.
 */
public final class LoginResultRunnable implements Runnable {
    public final CommonPreviewLoginActivity.LoginHandler handler;
    public final ShopneyMobileLoginSuccessDto result;
    public final ApiException error;

    public LoginResultRunnable(CommonPreviewLoginActivity.LoginHandler handler, ShopneyMobileLoginSuccessDto result, ApiException error) {
        this.handler = handler;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        CommonPreviewLoginActivity activity = handler.activity;
        // The progress view is hidden on both paths.
        activity.progressLayout.setVisibility(View.GONE);
        if (result == null) {
            // Falls back to the stock error text when there is no exception or it carries no
            // message.
            String message = error != null && error.getMessage() != null ? error.getMessage() : activity.getString(R.string.ann_error_has_occured);
            new AppDialogs(activity).showWarningDialog(message, null, null, false);
            return;
        }
        // Writes the same keys as ScanActivity.savePreviewSession, with hasPreview true, so
        // ScanActivity.continueAfterVersionCheck finds and opens this preview. apply() updates the
        // in-memory preferences at once, so the new ScanActivity can already read them.
        BelritoApplication.instance.sharedPreferences.edit().putString("previewAccessToken", result.getAccessToken())
                .putString("previewAppId", result.getAppId()).putString("previewAppKey", result.getAppKey())
                .putString("previewImageUrl", result.getImageUrl()).putString("previewId", result.getPreviewId())
                .putBoolean("hasPreview", true).apply();
        // NEW_TASK with CLEAR_TASK removes the login screen and everything under it, so back does
        // not return to the login.
        activity.startActivity(new Intent(activity, ScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
