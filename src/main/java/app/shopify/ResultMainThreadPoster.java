/*
 * Function1 that receives a CartEvent and posts a GraphResultRunnable to the main thread, carrying
 * the event, the request context and the BooleanCallback. The result is therefore processed there
 * rather than on the delivering thread. invoke returns Unit at once, before the posted work runs.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.analytics.BooleanCallback;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMainThreadPoster implements Function1 {
    public final BooleanCallback callback;
    public final ApiModels.RequestContext context;

    public ResultMainThreadPoster(ApiModels.RequestContext requestContext, BooleanCallback booleanCallback) {
        this.context = requestContext;
        this.callback = booleanCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.context;
        BooleanCallback booleanCallback = this.callback;
        CartEvent cartEvent = (CartEvent) obj;
        // The integer 1 is passed unchanged to GraphResultRunnable.
        new Handler(Looper.getMainLooper()).post(new app.cart.GraphResultRunnable(cartEvent, requestContext, booleanCallback, 1));
        return Unit.INSTANCE;
    }
}
