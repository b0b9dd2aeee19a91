/*
 * Shows the config layout and starts a session for the app key from resources. The session reports
 * back through the ErrorListener methods: success hides the loading view, an error shows a retry
 * dialog on the UI thread, and cancel closes the screen.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import com.belrito.R;

import app.analytics.ErrorListener;
import app.api.CallbackDispatcher;
import app.callbacks.ConnectionErrorRunnable;
import app.shopify.AppSession;

/**
 * Loads the live app's configuration before its first screen; loadingView shows while it loads,
 * and its connection errors are shown in dialogs that retry the load (ConnectionErrorRunnable).
 */
public class LiveConfigActivity extends BelritoBaseActivity implements ErrorListener {

    public static int requestCode = 700;

    public View loadingView;
    public AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        loadingView = findViewById(R.id.config_loading);
        // Unlike ScanActivity.openPreview, this passes no product, category, notification, cart or
        // launch-address values, so the app starts on its plain first screen.
        session = new AppSession(this, getString(R.string.app_key), null, null, null, null, false, false, null, this);
        session.syncFavorites();
    }

    @Override
    public void onError(AppSession session, Exception e, int code, CallbackDispatcher dispatcher) {
        // The error can be reported off the UI thread, so the dialog is posted to it.
        runOnUiThread(new ConnectionErrorRunnable(this, code, dispatcher));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess() {
        // INVISIBLE rather than GONE keeps the loading view's space in the layout.
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancel() {
        finish();
    }
}
