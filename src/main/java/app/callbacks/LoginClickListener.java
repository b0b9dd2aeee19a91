/*
 * Login button listener that disables the button before calling the activity's login(), so further
 * taps on it are ignored until something re-enables it.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final CommonLoginActivity activity;

    public LoginClickListener(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonLoginActivity a = activity;
        a.loginButton.setEnabled(false);
        a.login();
    }
}
