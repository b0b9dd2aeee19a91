package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import com.belrito.R;

import java.util.Locale;

import app.analytics.AppDialogs;

/**
 * The login screen. loginSource tells where the login was asked for ("serviceManager" at start-up,
 * "loyalty", ...), redirectTarget where to go once logged in, productId the product a chat login
 * came from.
 */
public class CommonLoginActivity extends BelritoBaseActivity {

    public static int requestCode = 500;

    public View loginButton;
    public View progressLayout;
    public String loginSource;
    public String redirectTarget;
    public String productId;
    public boolean useWebCheckout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSource = getIntent().getStringExtra("from");
        redirectTarget = getIntent().getStringExtra("redirectTarget");
        productId = getIntent().getStringExtra("productId");
        useWebCheckout = getIntent().getBooleanExtra("useWebCheckout", false);
    }

    /** A failed login: the button is usable again and the error is shown. */
    public void onLoginFailed() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }
        new AppDialogs(this).showWarningDialog(getString(R.string.ann_error_has_occured),
                getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
    }
}
