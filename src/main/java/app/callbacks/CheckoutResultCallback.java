/*
 * Receives the customer-association result and hands it, with the web-checkout choice, to a
 * CheckoutCustomerTask run on the basket activity's UI thread.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

public final class CheckoutResultCallback implements ResultCallback {
    public final CommonBasketActivity.StockCheckCallback activity;

    public final boolean webCheckout;

    public CheckoutResultCallback(CommonBasketActivity.StockCheckCallback activity, boolean webCheckout) {
        this.activity = activity;
        this.webCheckout = webCheckout;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        // runOnUiThread runs the task at once if already on the UI thread, and otherwise queues it
        // there.
        activity.this$0.runOnUiThread(new CheckoutCustomerTask(activity, success, webCheckout, results));
    }
}
