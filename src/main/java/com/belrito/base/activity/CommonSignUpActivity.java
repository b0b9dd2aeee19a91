package com.belrito.base.activity;

import android.view.View;

/** The sign-up form of a new customer ("from" extra: where the sign-up was asked for). */
public class CommonSignUpActivity extends BelritoBaseActivity {

    public View progressBar;
    public View signUpButton;

    /**
     * Sends the form. The form's inputs and the customerCreate request that takes them
     * (app.callback2.SignUpCallback) are not in the build yet, so for now the form is only
     * unlocked again.
     */
    public void signUp() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (signUpButton != null) {
            signUpButton.setEnabled(true);
        }
    }
}
