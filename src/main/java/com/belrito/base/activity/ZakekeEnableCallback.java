/*
 * Carries a yes/no answer to the UI thread. onComplete posts a ProductDetailDialogRunnable on the
 * handler's activity, passing it this callback, the result, and the product and variant ids kept
 * at construction.
 */
package com.belrito.base.activity;

import app.analytics.BooleanListener;
import app.callbacks.ProductDetailDialogRunnable;

/**
 * Hears whether Zakeke was enabled for the product (AppSession.enableZakekeById) and goes on, on
 * the UI thread, with the product and variant to customize.
 */
public final class ZakekeEnableCallback implements BooleanListener {
    public final CustomizeProductDetailActivity.CustomizeHandler handler;
    public final long productId;
    public final long variantId;

    public ZakekeEnableCallback(CustomizeProductDetailActivity.CustomizeHandler handler, long productId, long variantId) {
        this.handler = handler;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void onComplete(boolean success) {
        // Going through runOnUiThread makes the runnable run on the main thread, whichever thread
        // calls onComplete.
        handler.activity.runOnUiThread(new ProductDetailDialogRunnable(this, success, productId, variantId));
    }
}
