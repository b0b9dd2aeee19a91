package com.belrito.base.activity;

import android.os.Bundle;

/** The reviews of the product of the "productId" extra. */
public class CommonReviewListActivity extends BelritoBaseActivity {

    public static int D = 750;

    public String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
    }
}
