/*
 * The launcher screen. It applies the chosen language, shows the preview bar in the preview app,
 * and starts a session for the app's own key using the launch values in the intent extras. The
 * static helpers act on a given ScanActivity: they restart the session for a kept preview, store a
 * preview's keys in shared preferences, and open preview pages or dialogs. Session outcomes reach
 * it through the ErrorListener methods; success opens the multi-store list.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.belrito.BelritoApplication;
import com.belrito.R;

import app.analytics.AppUtils;
import app.analytics.ErrorListener;
import app.api.CallbackDispatcher;
import app.callbacks.ProfileClickListener;
import app.callbacks.PushNotificationClickListener;
import app.shopify.AppSession;

/**
 * The launcher activity: the host starts it from the manifest, notifications and restarts open it.
 * It starts the session of the app named by the string app_key (the preview app: of the app chosen
 * by a scan) and hears how the session's start ends.
 */
public class ScanActivity extends AppCompatActivity implements ErrorListener {
    public SharedPreferences preferences;
    public View progressLayout;
    public String previewId;
    public AppSession session;
    /** The progress shown while a preview is authenticated (the same view as progressLayout). */
    public View progressView;
    /** The access token of the preview kept from the last scan. */
    public String previewAccessToken;
    /** The banner and the button of the kept preview, shown while there is one. */
    public View previewBanner;
    public View previewButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // every start and restart comes here: the app shows the language chosen in it
        AppUtils.applyLanguage();
        setContentView(R.layout.activity_scan);
        preferences = BelritoApplication.instance.sharedPreferences;
        progressLayout = findViewById(R.id.scan_progress);
        progressView = progressLayout;
        // Null when no preview has been kept.
        previewAccessToken = preferences.getString("previewAccessToken", null);
        if (AppUtils.isPreviewApp()) {
            // the preview app's own pages: the account's profile and its push notifications
            findViewById(R.id.preview_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.preview_profile).setOnClickListener(new ProfileClickListener(this));
            findViewById(R.id.preview_push).setOnClickListener(new PushNotificationClickListener(this));
        }
        // The first session always uses the app's own key; a kept preview is opened later by
        // continueAfterVersionCheck.
        openPreview(this, null, getString(R.string.app_key));
    }

    /** Starts the session of the app with the given key, with the launch ids of the intent. */
    public static void openPreview(ScanActivity activity, String appId, String appKey) {
        // Without extras an empty Bundle is used, so the getString calls below give null and
        // getBoolean gives false.
        Bundle extras = activity.getIntent().getExtras() != null ? activity.getIntent().getExtras() : new Bundle();
        // an opened push: its id is reported read once the app has started (AppSession.launchApp)
        if (extras.containsKey("notificationId")) {
            BelritoApplication.instance.notificationId = extras.getString("notificationId");
        }
        // The notification flag is true only when a "notificationId" extra is present, even if its
        // value is null.
        activity.session = new AppSession(activity, appKey, extras.getString("productId"), extras.getString("categoryId"),
                extras.getString("shopifyProductId"), extras.getString("shopifyVariantId"),
                extras.containsKey("notificationId"), extras.getBoolean("abandonCart"),
                extras.getString("launchUrl"), activity);
        // Called right after the session is built, as in the config screens.
        activity.session.syncFavorites();
    }

    /** Keeps the preview chosen by a scan, so the next start opens it again. */
    public static void savePreviewSession(ScanActivity activity, String accessToken, String appId, String appKey, String imageUrl, String previewId) {
        // hasPreview marks that a preview is stored; continueAfterVersionCheck reads only that
        // flag before opening it.
        activity.preferences.edit().putString("previewAccessToken", accessToken).putString("previewAppId", appId)
                .putString("previewAppKey", appKey).putString("previewImageUrl", imageUrl)
                .putString("previewId", previewId).putBoolean("hasPreview", true).apply();
    }

    /** The version check passed: the start goes on with the kept preview, if there is one. */
    public static void continueAfterVersionCheck(ScanActivity activity) {
        // Defaults to false, so a device that never kept a preview does nothing here.
        if (activity.preferences.getBoolean("hasPreview", false)) {
            openPreview(activity, activity.preferences.getString("previewAppId", null), activity.preferences.getString("previewAppKey", null));
        }
    }

    public Context getActivityContext() {
        return this;
    }

    /** The context images are loaded with, or null once the screen is closing. */
    public Activity getLoaderContext() {
        // Returns null once the activity is finishing or destroyed, so callers can avoid loading
        // into a dead screen.
        return isFinishing() || isDestroyed() ? null : this;
    }

    @Override
    public void onError(AppSession session, Exception e, int code, CallbackDispatcher dispatcher) {
        // The error is only reflected by hiding the progress view; no message is shown here.
        runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess() {
        // a multi-store account with no store chosen yet (told on the network's thread): the
        // customer chooses one first
        runOnUiThread(() -> {
            progressLayout.setVisibility(View.GONE);
            // The session reports success on a network thread, so the view change and the new
            // screen are posted to the UI thread.
            startActivity(new android.content.Intent(this, CommonMultiStoreListActivity.class));
        });
    }

    @Override
    public void onCancel() {
        progressLayout.setVisibility(View.GONE);
    }

    /** After a scan that led nowhere: the screen is ready for the next one. */
    public static void resumeScanning(ScanActivity activity) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Opens a page of the preview app (its name, e.g. "your_profile") in the preview web screen, at
     * the app builder's site. Guess: the page lives at the site's address followed by its name; the
     * code names the site (StartupActionRunnable) and the pages, not their addresses.
     */
    public static void openPage(ScanActivity activity, String page) {
        // "from" carries the page name and "url" the address built by pageUrl.
        activity.startActivity(new android.content.Intent(activity, CommonPreviewWebViewActivity.class).putExtra("from", page)
                .putExtra("url", pageUrl(page)));
    }

    /** The address of a page of the preview app (the guess above). */
    public static String pageUrl(String page) {
        return "https://app.storebuilder.example/" + page;
    }

    /** Shows text in a dialog on the scan screen. */
    public static void showMessage(ScanActivity activity, String text) {
        // A null listener on the OK button just closes the dialog.
        new android.app.AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Opens the code scanner in portrait; its result comes back to onActivityResult. */
    public void startScanning() {
        com.google.zxing.integration.android.IntentIntegrator scanner = new com.google.zxing.integration.android.IntentIntegrator(this);
        // The portrait capture screen and the orientation lock keep the scanner from rotating.
        scanner.setCaptureActivity(CaptureActivityPortrait.class);
        scanner.setOrientationLocked(true);
        scanner.initiateScan();
    }

    /** What a scan found, for the scan screen. */
    public static class ScanCallback {
        public final ScanActivity this$0;
        /** The same screen, under the name the preview callbacks use. */
        public final ScanActivity activity;

        /**
         * Both fields are set to the same activity.
         */
        public ScanCallback(ScanActivity activity) {
            this.this$0 = activity;
            this.activity = activity;
        }
    }

    /** The answer to a preview login; its screen is the scan screen. */
    public static class PreviewAuthCallback {
        public final ScanActivity this$0;

        public PreviewAuthCallback(ScanActivity activity) {
            this.this$0 = activity;
        }
    }

    /** The answer to the preview app's version check, for the scan screen. */
    public static class PreviewPropertiesCallback {
        public final ScanActivity scanActivity;

        public PreviewPropertiesCallback(ScanActivity activity) {
            this.scanActivity = activity;
        }
    }

    /** The preview in use: its id is kept for the next start; null ends the preview. */
    public void updatePreview(String previewId) {
        this.previewId = previewId;
        if (previewId == null) {
            // A null id removes the key rather than storing null, so later reads fall back to
            // their default.
            preferences.edit().remove("previewId").apply();
        } else {
            preferences.edit().putString("previewId", previewId).apply();
        }
    }
}
