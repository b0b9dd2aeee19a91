/*
 * Runs on the address screen when loading the customer fails. It hides activity.progressLayout
 * when that view exists and shows a warning dialog whose OK button finishes the activity. It
 * touches views, so it must run on the UI thread.
 */
package com.belrito.base.activity;

import android.view.View;

import com.belrito.R;

import app.analytics.AppDialogs;

/**
 * The customer of the address screen opened from the account (MY_ACCOUNT) could not be loaded:
 * the progress goes and the error is shown; its button closes the screen.
 */
public final class ChooseAddressAccountRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;

    public ChooseAddressAccountRunnable(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressLayout != null) {
            activity.progressLayout.setVisibility(View.GONE);
        }
        new AppDialogs(activity).showWarningDialog(activity.getString(R.string.ann_error_has_occured),
                activity.getString(R.string.button_title_ok), activity::finish, false);
    }
}
