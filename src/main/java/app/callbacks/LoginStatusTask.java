/*
 * Runs after a login attempt on the login screen. The progress overlay is always hidden; on
 * success the user is sent onward and the login screen is finished. A failed login leaves the
 * screen open with only the overlay removed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;

import app.analytics.AppUtils;

public final class LoginStatusTask implements Runnable {
    public final CommonLoginActivity activity;
    public final boolean success;

    public LoginStatusTask(final CommonLoginActivity activity, final boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public final void run() {
        this.activity.progressLayout.setVisibility(View.GONE);
        // A login from "My orders" ends on the orders, which the home opens for "review".
        if (this.success && "order".equals(this.activity.loginSource)) {
            this.activity.startActivity(new Intent(this.activity, AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true)).putExtra("from", "review"));
            this.activity.finish();
            return;
        }
        // For a successful login from anywhere else, web checkout opens whenever
        // AppUtils.isAdEnabled() is true, whatever useWebCheckout says. Otherwise useWebCheckout
        // chooses between web checkout and the address chooser.
        if (this.success) {
            if (AppUtils.isAdEnabled()) {
                this.activity.startActivity(new Intent(this.activity, CommonWebCheckoutActivity.class));
            }
            else {
                this.activity.startActivity(this.activity.useWebCheckout ? new Intent(this.activity, CommonWebCheckoutActivity.class) : new Intent(this.activity, CommonChooseAdressActivity.class));
            }
            this.activity.finish();
        }
    }
}
