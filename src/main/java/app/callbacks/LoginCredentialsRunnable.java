/*
 * Defers a login call. When run, it passes the two strings fixed at construction to the activity's
 * login method, in the same order.
 */
package app.callbacks;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginCredentialsRunnable implements Runnable {

    public final CommonLoginActivity activity;
    public final String firstValue;
    public final String secondValue;

    public LoginCredentialsRunnable(CommonLoginActivity activity, String firstValue, String secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        activity.login(firstValue, secondValue);
    }
}
