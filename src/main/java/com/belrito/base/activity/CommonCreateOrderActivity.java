package com.belrito.base.activity;

/** The order creation screen. */
public class CommonCreateOrderActivity extends BelritoBaseActivity {

    public static int requestCode = 800;
}
