/*
 * Lets the preview app sign in either by scanning a code or by logging in an app builder account.
 * onCreate binds the views and wires the back, scan and open controls to listener classes, each
 * given this screen and a kind number. The login button calls login(). login builds a
 * ShopneyMobileLoginDto from the fields, shows the progress, and starts loginMobileAsync on the
 * application's apiClient. A LoginCallback carries the body, the e-mail and a LoginHandler bound
 * to this screen.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.analytics.LoginListener;
import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionListener;
import app.callbacks.ReviewClickListener;
import app.shopify.LoginCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.ShopneyMobileLoginDto;

/**
 * The preview app's sign-in screen: a preview code is scanned, or the app builder account logs in
 * through the login form (loginForm), which stays hidden until asked for. The login's answer
 * (/login/mobile, through LoginCallback) goes to LoginResultRunnable.
 */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {

    public View loginForm;
    public EditText emailInput;
    public EditText passwordInput;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_login);
        loginForm = findViewById(R.id.preview_login_form);
        emailInput = findViewById(R.id.preview_login_email);
        passwordInput = findViewById(R.id.preview_login_password);
        progressLayout = findViewById(R.id.account_progress);
        findViewById(R.id.preview_login_back).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.preview_login_scan).setOnClickListener(new ReviewClickListener(this, 2));
        findViewById(R.id.preview_login_open).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.preview_login_button).setOnClickListener(v -> login());
    }

    /** Shows the login form of the app builder account. */
    public void openLogin() {
        // The check lets this run even when the form view is not bound.
        if (loginForm != null) {
            loginForm.setVisibility(View.VISIBLE);
        }
    }

    /** Logs the app builder account in with the e-mail and password typed in. */
    public void login() {
        ShopneyMobileLoginDto body = new ShopneyMobileLoginDto();
        body.setEmail(emailInput.getText().toString().trim());
        // The e-mail is trimmed, but the password is sent exactly as typed.
        body.setPassword(passwordInput.getText().toString());
        progressLayout.setVisibility(View.VISIBLE);
        try {
            // The call is asynchronous. A new LoginHandler holding this screen goes into
            // LoginCallback together with the body and the trimmed e-mail.
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient)
                    .loginMobileAsync(body, new LoginCallback(body, body.getEmail(), new LoginHandler(this)));
        } catch (ApiException e) {
            // An ApiException thrown while the call is being set up is passed straight to
            // LoginResultRunnable on the current thread, with a null answer and the exception.
            new LoginResultRunnable(new LoginHandler(this), null, e).run();
        }
    }

    /** Hears the answer of the login for its screen. */
    public static class LoginHandler implements LoginListener {
        /**
         * A reference to the screen that the login answer is delivered for.
         */
        public final CommonPreviewLoginActivity activity;

        public LoginHandler(CommonPreviewLoginActivity activity) {
            this.activity = activity;
        }
    }
}
