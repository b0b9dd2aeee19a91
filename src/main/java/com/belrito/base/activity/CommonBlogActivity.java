/*
 * Puts a back button above an empty frame and, on first creation only, fills the frame with the
 * fragment AppUtils makes for the "blog" key from the blogId and blogName extras.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belrito.R;

import app.analytics.AppUtils;
import app.callbacks.ReviewClickListener;

/**
 * The articles of the blog of the "blogId" extra, titled "blogName"; its back button is
 * ReviewClickListener's back branch (kind 0).
 */
public class CommonBlogActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("blogName"));
        FrameLayout container = new FrameLayout(this);
        // The id lets replaceFragment target this frame and lets a restored fragment reattach to
        // it after the activity is recreated.
        container.setId(R.id.container);
        setContentBelow(button(this, R.string.blog_article_back, new ReviewClickListener(this, 0)), container);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("blogId", getIntent().getStringExtra("blogId"));
            args.putString("blogName", getIntent().getStringExtra("blogName"));
            Fragment fragment = AppUtils.createFragment("blog", true, this, args);
            // With no fragment, the screen shows only the back button.
            if (fragment != null) {
                replaceFragment(container.getId(), this, fragment, "blog", null);
            }
        }
    }
}
