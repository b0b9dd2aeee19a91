/*
 * Handles the result of the products-by-category query and hands it to a DeferredCallback. A
 * loaded event with no errors, or one that AppSession.isAccessDenied accepts, is read as a Cart,
 * and its node is read as a collection. A collection with products is posted to the activity's UI
 * thread in a PayloadRunnable; otherwise a CallbackRunnable is posted there. Every other outcome
 * logs the request and calls postFeaturedProduct(null, null) directly on the calling thread.
 */
package app.shopify;

import android.app.Activity;

import app.api.DeferredCallback;
import app.graphql.Cart;
import app.runner.PayloadRunnable;
import app.tasks.CallbackRunnable;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductsByCategoryHandler2 implements Function1 {
    public final ApiModels.RequestContext requestContext;
    public final DeferredCallback callback;
    public final Activity activity;

    public ProductsByCategoryHandler2(ApiModels.RequestContext requestContext2, DeferredCallback deferredCallback, Activity activity2) {
        this.requestContext = requestContext2;
        this.callback = deferredCallback;
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext2 = this.requestContext;
        DeferredCallback callback2 = this.callback;
        Activity activity2 = this.activity;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent cartLoadedEvent = (CartEvent.CartLoadedEvent) cartEvent;
            // A response that isAccessDenied accepts goes on to read its data even though it
            // carries errors.
            if (!cartLoadedEvent.response.hasErrors || AppSession.isAccessDenied(cartEvent)) {
                Cart cart = (Cart) cartLoadedEvent.response.data;
                if (cart == null) {
                    ErrorLogger.log(requestContext2, cartEvent, "Shopify", "getProductsByShopifyCategoryId", null);
                    callback2.postFeaturedProduct(null, null);
                } else {
                    ApiModels.CollectionNode collectionNode = (ApiModels.CollectionNode) ((ApiModels.OrderWrapper) cart).getNode();
                    // A collection with no products takes the CallbackRunnable path, not the null
                    // post used for errors.
                    if (collectionNode == null || collectionNode.getProducts() == null) {
                        activity2.runOnUiThread(new CallbackRunnable(callback2, 2));
                    } else {
                        activity2.runOnUiThread(new PayloadRunnable(collectionNode, callback2, 3));
                    }
                }
            } else {
                ErrorLogger.log(requestContext2, cartEvent, "Shopify", "getProductsByShopifyCategoryId", null);
                callback2.postFeaturedProduct(null, null);
            }
        } else {
            // Events that are not loaded events are logged under a different source label from the
            // error paths above.
            ErrorLogger.log(requestContext2, cartEvent, "Shopify Basket Widget", "getProductsByShopifyCategoryId", null);
            callback2.postFeaturedProduct(null, null);
        }
        return Unit.INSTANCE;
    }
}
