/*
 * Function1 that reposts a CartEvent, with its request context and BooleanCallback, to the main
 * thread as a GraphResultRunnable. It returns Unit immediately, so the result is handled on the
 * main thread whichever thread delivered the event. It posts the same arguments as
 * ResultMainThreadPoster, including the constant 1.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.analytics.BooleanCallback;
import app.cart.GraphResultRunnable;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopifyResultMainThreadPoster implements Function1 {
    public final BooleanCallback callback;
    public final ApiModels.RequestContext context;

    public ShopifyResultMainThreadPoster(ApiModels.RequestContext requestContext, BooleanCallback booleanCallback) {
        this.context = requestContext;
        this.callback = booleanCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.context;
        BooleanCallback booleanCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        // Because the runnable is posted, the callback cannot run before invoke has returned.
        new Handler(Looper.getMainLooper()).post(new GraphResultRunnable(cartEvent, requestContext, booleanCallback, 1));
        return Unit.INSTANCE;
    }
}
