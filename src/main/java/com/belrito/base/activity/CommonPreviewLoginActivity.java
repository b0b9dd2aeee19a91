package com.belrito.base.activity;

import android.view.View;

/**
 * The preview app's sign-in screen: a preview code is scanned, or the app builder account logs in
 * through the login form (loginForm), which stays hidden until asked for.
 */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {

    public View loginForm;

    /** Shows the login form of the app builder account. */
    public void openLogin() {
        if (loginForm != null) {
            loginForm.setVisibility(View.VISIBLE);
        }
    }
}
