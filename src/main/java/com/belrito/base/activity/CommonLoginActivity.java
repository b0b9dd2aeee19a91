/*
 * Logs a customer in with e-mail and password and hands the outcome to the login result handler.
 * onCreate reads the intent extras into fields, binds the views and wires each control to a
 * listener class. login() reads the fields and calls login(email, password), which shows the
 * progress and asks ShopifyRequests for a customer access token. That callback stores any failure
 * message in loginError and posts ActionRunnable2 to the UI thread, where onLoginFailed can later
 * show the message. A sign-up that returns RESULT_OK goes to the same handler.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.R;

import java.util.Locale;

import app.analytics.AppDialogs;
import app.callbacks.ActionRunnable2;
import app.callbacks.AddressClickListener;
import app.callbacks.FormClickListener;
import app.callbacks.LoginClickListener;
import app.gatekeeper.ClickHandler;
import app.graphql.GraphError;
import app.shopify.ShopifyRequests;

/**
 * The login screen. loginSource tells where the login was asked for ("serviceManager" at start-up,
 * "loyalty", "profile", ...), redirectTarget where to go once logged in, productId the product a chat
 * login came from.
 */
public class CommonLoginActivity extends BelritoBaseActivity {

    /**
     * CommonLoyaltyActivity starts this screen with this value and compares against it in its
     * onActivityResult. Because it is a mutable static, a change here affects both places.
     */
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
    /** The shop's message of the last failed login; null for none. */
    public String loginError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each string extra is null when the caller did not set it. useWebCheckout defaults to
        // false.
        loginSource = getIntent().getStringExtra("from");
        redirectTarget = getIntent().getStringExtra("redirectTarget");
        productId = getIntent().getStringExtra("productId");
        useWebCheckout = getIntent().getBooleanExtra("useWebCheckout", false);
        setContentView(R.layout.activity_login);
        // emailInput and passwordInput are declared further down. Declaration order does not
        // matter for Java fields.
        emailInput = findViewById(R.id.login_email);
        passwordInput = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.login_button);
        signUpButton = findViewById(R.id.login_sign_up);
        progressLayout = findViewById(R.id.account_progress);
        loginButton.setOnClickListener(new LoginClickListener(this));
        signUpButton.setOnClickListener(new ClickHandler(this, 2));
        findViewById(R.id.login_forgot_password).setOnClickListener(new FormClickListener(this, 0));
        findViewById(R.id.login_back).setOnClickListener(new AddressClickListener(this, 1));
    }

    /** The "from" extra under the name the sign-up button reads. */
    public String getFrom() {
        return loginSource;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, including the return from sign-up, so the
        // button becomes usable again once that screen closes.
        signUpButton.setEnabled(true);
    }

    /** A sign-up that ended with RESULT_OK has logged the new customer in: the login goes on as after a login here. */
    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // Only request code 600 with RESULT_OK is acted on. Any other result leaves the screen as
        // it is.
        if (request == 600 && resultCode == Activity.RESULT_OK) {
            // Here the handler gets an empty array, not the null that login passes on failure.
            new ActionRunnable2(this, new Object[0], 0).run();
        }
    }

    /** A failed login: the button is usable again and the shop's message (else the generic error) is shown. */
    public void onLoginFailed() {
        // The check lets this method run even when loginButton is not bound.
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }
        // Example: when loginError is "Unidentified customer", that text is shown; when it is
        // null, the generic error string is shown. The OK label is upper-cased in the device's
        // default locale.
        new AppDialogs(this).showWarningDialog(loginError != null ? loginError : getString(R.string.ann_error_has_occured),
                getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
    }

    public EditText emailInput;
    public EditText passwordInput;

    /** Logs in with the e-mail and password typed in. */
    public void login() {
        // The e-mail is trimmed, but the password is passed exactly as typed, so leading or
        // trailing spaces in it are kept.
        login(emailInput.getText().toString().trim(), passwordInput.getText().toString());
    }

    /**
     * Asks the shop for a customer access token for email and password; the customer is then looked
     * up and stored (ShopifyLoginTask). The result goes to the login result handler (ActionRunnable2
     * kind 0) on the UI thread, a failure as null with its message kept in loginError.
     */
    public void login(String email, String password) {
        // The progress is shown here, but nothing in this class hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        ShopifyRequests.createCustomerAccessToken(email, password, (success, results) -> {
            // Example: with success false and results {GraphError}, error is that GraphError. With
            // success true, or with results null or empty, error is null.
            Object error = success || results == null || results.length == 0 ? null : results[0];
            // A GraphError gives its message and a String is kept as is. Anything else leaves
            // loginError null, so onLoginFailed falls back to the generic text.
            loginError = error instanceof GraphError ? ((GraphError) error).message : error instanceof String ? (String) error : null;
            // The callback may run off the UI thread, hence runOnUiThread. On failure the handler
            // receives null instead of the results.
            runOnUiThread(new ActionRunnable2(this, success ? results : null, 0));
        });
    }
}
