package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belrito.R;

import app.analytics.AppUtils;

/** The articles of the blog of the "blogId" extra, titled "blogName". */
public class CommonBlogActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("blogName"));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("blogId", getIntent().getStringExtra("blogId"));
            args.putString("blogName", getIntent().getStringExtra("blogName"));
            Fragment fragment = AppUtils.createFragment("blog", true, this, args);
            if (fragment != null) {
                replaceFragment(container.getId(), this, fragment, "blog", null);
            }
        }
    }
}
