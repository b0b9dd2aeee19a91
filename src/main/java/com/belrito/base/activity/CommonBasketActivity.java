package com.belrito.base.activity;

import android.view.View;
import android.widget.EditText;

/** The basket screen. isActive tells whether a basket screen is started. */
public class CommonBasketActivity extends BelritoBaseActivity {

    public static boolean isActive;

    public View searchLayout;
    public EditText searchEditText;
    public View progressLayout;

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
    }
}
