package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belrito.R;

import app.analytics.AppUtils;

/** The products of the category of the "categoryId" extra ("all": every product). */
public class CommonCategoryActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("categoryId", getIntent().getStringExtra("categoryId"));
            Fragment fragment = AppUtils.createFragment("product", true, this, args);
            if (fragment != null) {
                replaceFragment(container.getId(), this, fragment, "category", null);
            }
        }
    }
}
