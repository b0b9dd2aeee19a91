package com.belrito.base.activity;

/** The size chart of a product ("sizeChart" and "productId" extras). */
public class SizeGuideActivity extends BelritoBaseActivity {

    /** A static of the size guide kept by the shrinker; NavigationClickListener reads it. */
    public static int n;

    /** The pages of the shop opened from here already; their links load in the page again. */
    public java.util.ArrayList<String> visitedUrls = new java.util.ArrayList<>();
}
