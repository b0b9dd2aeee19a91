package com.belrito.base.activity;

/** The form for a new review of the product of the "productId" extra. */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {
}
