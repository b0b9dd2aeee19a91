package com.belrito.base.activity;

/** The reviews of a product. */
public class CommonReviewListActivity extends BelritoBaseActivity {

    public static int D = 750;
}
