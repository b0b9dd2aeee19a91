package com.belrito.base.activity;

import android.view.View;

/** The checkout screen that hosts the address, shipping and review steps. */
public class CommonCheckoutActivity extends BelritoBaseActivity {

    public View loadingView;
}
