package com.belrito.base.activity;

import android.widget.TextView;

/** The variant and quantity choice of a product. */
public class ChooseVariantActivity extends BelritoBaseActivity {

    public TextView quantityText;
}
