package com.belrito.base.activity;

/** The size chart of a product ("sizeChart" and "productId" extras). */
public class SizeGuideActivity extends BelritoBaseActivity {
}
