/*
 * Shows the loyalty programme only to a logged-in customer. On first creation a logged-in user
 * gets LoyaltyLionFragment at once. A guest is sent to CommonLoginActivity with from "loyalty"
 * under its shared request code. onActivityResult then shows the programme on RESULT_OK and closes
 * the screen on any other result, including a cancelled login.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

import app.callbacks.ClickActionListener2;

/**
 * The customer's loyalty programme screen, opened from the profile menu and from loyalty items of
 * the home screen's showcases. A guest logs in first (the login screen's "loyalty" path returns
 * RESULT_OK); then the programme's page (LoyaltyLionFragment) is shown.
 */
public class CommonLoyaltyActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        findViewById(R.id.loyalty_back).setOnClickListener(new ClickActionListener2(this, 1));
        // These steps are skipped on recreation, where the fragment manager restores the fragment,
        // so neither the fragment nor the login screen is added twice.
        if (savedInstanceState == null) {
            if (BelritoApplication.instance.isLoggedIn()) {
                showProgramme();
            } else {
                startActivityForResult(new Intent(this, CommonLoginActivity.class).putExtra("from", "loyalty"), CommonLoginActivity.requestCode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonLoginActivity.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showProgramme();
            } else {
                finish();
            }
        }
    }

    private void showProgramme() {
        // commitNow applies the change at once. replace leaves a single fragment in the container,
        // even if this runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.loyalty_container, new LoyaltyLionFragment()).commitNow();
    }
}
