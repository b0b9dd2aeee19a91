/*
 * Hosts one account page chosen by the "from" extra. "TYPE_ORDER" gets the fragment built by
 * AppUtils.createFragment("order", ...). Any other value, including a missing extra, gets the
 * profile form CommonEditProfileFragment.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.R;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonEditProfileFragment;

import app.analytics.AppUtils;

/**
 * A page of the account opened from its menu (ProfileMenuClickListener): the "from" extra names it,
 * TYPE_PROFILE the profile form, TYPE_ORDER the orders.
 */
public class CommonProfileDetailActivity extends BelritoBaseActivity {

    public String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        from = getIntent().getStringExtra("from");
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, so a second one is not added.
        if (savedInstanceState == null) {
            BaseFragment fragment = "TYPE_ORDER".equals(from) ? AppUtils.createFragment("order", false, this, null)
                    : new CommonEditProfileFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.profile_detail_container, fragment).commitNow();
        }
    }
}
