/*
 * Shows the config layout and starts a session for the preview's app key, falling back to the
 * app's own key when no preview is kept. Errors are posted to the UI thread as retry dialogs, and
 * cancel closes the screen.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.analytics.ErrorListener;
import app.api.CallbackDispatcher;
import app.callbacks.PreviewConnectionErrorRunnable;
import app.shopify.AppSession;

/**
 * The preview app's config screen: loads the configuration of the kept preview (its app key, kept
 * by a scan or an account login); its connection errors are shown in dialogs on context that retry
 * the load (PreviewConnectionErrorRunnable).
 */
public class PreviewConfigActivity extends BelritoBaseActivity implements ErrorListener {

    public final Context context = this;
    public AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // The default covers a start with no kept preview: the app key from resources is used.
        String appKey = BelritoApplication.instance.sharedPreferences.getString("previewAppKey", getString(R.string.app_key));
        session = new AppSession(this, appKey, null, null, null, null, false, false, null, this);
        session.syncFavorites();
    }

    @Override
    public void onError(AppSession session, Exception e, int code, CallbackDispatcher dispatcher) {
        runOnUiThread(new PreviewConnectionErrorRunnable(this, code, dispatcher));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing happens on success here, unlike LiveConfigActivity, which hides its loading view.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onCancel() {
        finish();
    }
}
