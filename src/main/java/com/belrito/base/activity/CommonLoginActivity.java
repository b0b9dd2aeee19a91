package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.R;

import java.util.Locale;

import app.analytics.AppDialogs;
import app.callbacks.ActionRunnable2;
import app.shopify.ShopifyRequests;

/**
 * The login screen. loginSource tells where the login was asked for ("serviceManager" at start-up,
 * "loyalty", ...), redirectTarget where to go once logged in, productId the product a chat login
 * came from.
 */
public class CommonLoginActivity extends BelritoBaseActivity {

    public static int requestCode = 500;
    /** A static of the screen kept by the shrinker; FormClickListener reads it. */
    public static int y;

    public View loginButton;
    /** Opens the sign-up screen; disabled while it is being opened. */
    public View signUpButton;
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

    public EditText emailInput;
    public EditText passwordInput;

    /** Logs in with the e-mail and password typed in. */
    public void login() {
        login(emailInput.getText().toString().trim(), passwordInput.getText().toString());
    }

    /**
     * Asks the shop for a customer access token for email and password; the result goes to the
     * login result handler (ActionRunnable2 kind 0) on the UI thread, a failure as null.
     */
    public void login(String email, String password) {
        progressLayout.setVisibility(View.VISIBLE);
        ShopifyRequests.createCustomerAccessToken(email, password, (success, results) ->
                runOnUiThread(new ActionRunnable2(this, success ? results : null, 0)));
    }
}
