/*
 * Puts a back button above an empty frame and, on first creation only, turns the intent's extras
 * into arguments for the fragment AppUtils makes for the "product" key, placing it in the frame
 * under the tag "category".
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belrito.R;

import app.analytics.AppUtils;
import app.callbacks.ActionClickListener2;

/**
 * The products of the category of the "categoryId" extra ("all": every product), in the product
 * list fragment: its list type ("from": CATEGORY, or ALL_PRODUCT for "all"; a caller may name
 * FAVORITES or RECENTLY_VIEWED), and the menu entry it was opened from ("menuId", "menuName") when
 * the caller gives them. Its back button is ActionClickListener2's back branch (kind 0).
 */
public class CommonCategoryActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentBelow(button(this, R.string.screen_button_back, new ActionClickListener2(this, 0)), container);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String categoryId = intent.getStringExtra("categoryId");
            // Case is ignored, so "ALL" also matches, and a missing categoryId gives false.
            boolean all = "all".equalsIgnoreCase(categoryId);
            String from = intent.getStringExtra("from");
            Bundle args = new Bundle();
            // Example: no "from" with categoryId "all" gives ALL_PRODUCT and a null categoryId; no
            // "from" with "12" gives CATEGORY and "12"; a caller's "from" is kept whatever the id.
            args.putString("from", from != null ? from : all ? "ALL_PRODUCT" : "CATEGORY");
            args.putString("categoryId", all ? null : categoryId);
            args.putString("menuId", intent.getStringExtra("menuId"));
            args.putString("menuName", intent.getStringExtra("menuName"));
            Fragment fragment = AppUtils.createFragment("product", true, this, args);
            // Without a fragment, only the back button shows.
            if (fragment != null) {
                replaceFragment(container.getId(), this, fragment, "category", null);
            }
        }
    }
}
