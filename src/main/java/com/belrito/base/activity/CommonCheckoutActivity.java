package com.belrito.base.activity;

import android.view.View;

/** The checkout screen that hosts the address, shipping and review steps. */
public class CommonCheckoutActivity extends BelritoBaseActivity {

    public View loadingView;
    /** The screen the checkout's address step was opened from ("MY_ACCOUNT", or "" for none). */
    public String sourceScreen = "";
    /** Whether an existing address is being edited. */
    public boolean isEditMode;
}
