/*
 * Collects a new customer's name, e-mail, password and marketing choice from the sign-up layout
 * and registers them. signUp creates the customer first. On success it requests an access token
 * with the same credentials, so the new account is logged in, and SignUpCallback takes that
 * result. Failures move to the main thread, where ScreenActionRunnable kind 0 runs and a warning
 * dialog is shown.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrito.R;

import app.analytics.AppDialogs;
import app.callback2.SignUpCallback;
import app.callbacks.ActionClickListener5;
import app.callbacks.MultiActionClickListener2;
import app.callbacks.ScreenActionRunnable;
import app.graphql.InputValue;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

/**
 * The sign-up form of a new customer ("from" extra: where the sign-up was asked for). The shop makes
 * the customer (customerCreate), who is then logged in with the same e-mail and password; the screen
 * closes with RESULT_OK.
 */
public class CommonSignUpActivity extends BelritoBaseActivity {

    public View progressBar;
    public View signUpButton;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public CheckBox acceptsMarketingBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        firstNameInput = findViewById(R.id.sign_up_first_name);
        lastNameInput = findViewById(R.id.sign_up_last_name);
        emailInput = findViewById(R.id.sign_up_email);
        passwordInput = findViewById(R.id.sign_up_password);
        acceptsMarketingBox = findViewById(R.id.sign_up_accepts_marketing);
        progressBar = findViewById(R.id.account_progress);
        signUpButton = findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(new ActionClickListener5(this, 2));
        findViewById(R.id.sign_up_back).setOnClickListener(new MultiActionClickListener2(this, 3));
    }

    /** Sends the form: the new customer is made, then logged in (the result goes to SignUpCallback). */
    public void signUp() {
        // The e-mail is trimmed but the password is kept exactly as typed, because spaces may be
        // part of it. Both are captured now so the later login uses them.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        ApiModels.CustomerCreateInput input = new ApiModels.CustomerCreateInput(email, password);
        // Names are trimmed, and an empty field is still sent as an empty string.
        input.firstName = InputValue.of(firstNameInput.getText().toString().trim());
        input.lastName = InputValue.of(lastNameInput.getText().toString().trim());
        input.acceptsMarketing = InputValue.of(acceptsMarketingBox.isChecked());
        // The callback may run off the main thread, so only the failure branch, which touches
        // views, switches to it.
        ShopifyRequests.createCustomer(input, (success, results) -> {
            if (success) {
                // Logs in with the values read before the request rather than re-reading the
                // fields, which could change while the request ran.
                ShopifyRequests.createCustomerAccessToken(email, password, new SignUpCallback(this));
            } else {
                runOnUiThread(() -> {
                    new ScreenActionRunnable(this, 0).run();
                    // Only a non-empty String first result is shown: results {"Email has already
                    // been taken"} shows that text. Null, empty or non-string results show the
                    // generic error.
                    Object message = results != null && results.length > 0 ? results[0] : null;
                    new AppDialogs(this).showWarningDialog(message instanceof String && !((String) message).isEmpty()
                            ? (String) message : getString(R.string.ann_error_has_occured), null, null, false);
                });
            }
        });
    }
}
