/*
 * Click handler whose action is picked by kind: kind 0 opens the checkout screen from the address
 * chooser, and any other kind sends a back press to the login activity. The target is stored
 * untyped and cast when clicked, so a kind that does not match the activity's real class throws
 * ClassCastException then.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.BelritoBaseActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;

public final class AddressClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AddressClickListener(BelritoBaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) this.target;
                Class activityClass = AppUtils.getActivityClass("checkout", false);
                // The from extra marks the checkout as opened after address creation, whichever
                // screen the chooser came from.
                Intent intent = (new Intent(addressActivity, activityClass)).putExtra("from", "addressCreate");
                // The page event and the fromAccount flag are added only when the chooser was
                // opened from the account screen; a null fromScreen skips both.
                if (addressActivity.fromScreen != null && addressActivity.fromScreen.equals("MY_ACCOUNT")) {
                    AnalyticsTracker.getInstance().trackPageEvent("address_create", null);
                    intent.putExtra("fromAccount", true);
                }

                addressActivity.startActivity(intent);
                return;
            default:
                ((CommonLoginActivity) this.target).onBackPressed();
        }
    }
}
