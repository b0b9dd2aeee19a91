/*
 * Routes a search response event to the activity's UI thread through activity.runOnUiThread. A b_3
 * event with a.a set that AppSession.isAccessDenied does not match is logged and handed to
 * CallbackResultTask with 1. Any other b_3 event goes to ResultDeliveryTask with 3 without
 * logging. Any other event is logged and handed to DeferredActionRunner with 5.
 */
package app.shopify;

import android.app.Activity;

import app.callbacks.DeferredActionRunner;
import delivery.ResultDeliveryTask;
import dispatch.CallbackResultTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifySearchCallback implements Function1 {

    public final aa.o_2.fa_2 client;
    public final Activity activity;
    public final ResultCallback callback;

    public ShopifySearchCallback(aa.o_2.fa_2 requestContext, Activity activity, ResultCallback callback) {
        this.client = requestContext;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        aa.o_2.fa_2 requestContext = this.client;
        Activity activity = this.activity;
        ResultCallback callback = this.callback;
        aa.b_2 event = (aa.b_2) obj;
        if (event instanceof aa.b_2.b_3) {
            // An access-denied error skips logging and is delivered through the ResultDeliveryTask
            // path like a normal response.
            if (((aa.b_2.b_3) event).a.a && !AppSession.isAccessDenied(event)) {
                // Error response received
                ErrorLogger.log(requestContext, event, "Shopify", "getShopifySearchProducts", null);
                activity.runOnUiThread(new CallbackResultTask(callback, event, 1));
            } else {
                // Response received
                activity.runOnUiThread(new ResultDeliveryTask(callback, event, 3));
            }
        } else {
            // Response not received
            ErrorLogger.log(requestContext, event, "Shopify", "getShopifySearchProducts", null);
            activity.runOnUiThread(new DeferredActionRunner(callback, 5));
        }

        return Unit.INSTANCE;
    }
}
