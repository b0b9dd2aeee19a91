package com.belrito.base.adapter;

import android.app.Activity;

/**
 * The menu of a group screen; its language and currency row opens the language and currency
 * choice from activity.
 */
public class CommonGroupMenuAdapter {

    public final Activity activity;

    public CommonGroupMenuAdapter(Activity activity) {
        this.activity = activity;
    }
}
