/*
 * Sends a password-reset request for the typed e-mail. The send button builds a PlaceFetchListener
 * bound to this screen and passes its onResult as the callback of ShopifyRequests.resetPassword,
 * so that listener handles the answer.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.belrito.R;

import app.callback3.PlaceFetchListener;
import app.shopify.ShopifyRequests;

/**
 * The password reset of a customer account: the shop sends a reset link to the e-mail given, and
 * a success closes the screen (the result is shown by PlaceFetchListener's DialogActionRunnable).
 */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {

    /** A static of the screen kept by the shrinker; its callbacks read it. */
    public static int o;

    public EditText emailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailInput = findViewById(R.id.forgot_password_email);
        findViewById(R.id.forgot_password_send).setOnClickListener(v -> {
            PlaceFetchListener listener = new PlaceFetchListener(this);
            // The field is read and trimmed at each tap, so the e-mail sent is the text at the
            // moment of the tap, without surrounding spaces.
            ShopifyRequests.resetPassword(emailInput.getText().toString().trim(), listener::onResult);
        });
    }
}
