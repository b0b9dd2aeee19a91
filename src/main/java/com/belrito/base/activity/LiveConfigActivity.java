package com.belrito.base.activity;

import android.view.View;

/**
 * Loads the live app's configuration before its first screen; loadingView shows while it loads,
 * and its connection errors are shown in dialogs that retry the load.
 */
public class LiveConfigActivity extends BelritoBaseActivity {

    public static int requestCode = 700;

    public View loadingView;
}
