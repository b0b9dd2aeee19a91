package com.belrito.base.activity;

/**
 * The product customization screen ("productId" and "chooseVariant" extras). pendingRequestCount
 * counts the requests that must still succeed before it is ready.
 */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {

    public static int requestCode = 300;

    public int pendingRequestCount;
}
