/*
 * Receives a CartEvent as a Kotlin function argument and posts a GateKeeperTask, built from the
 * event and the stored RequestContext and BooleanCallback, to the main thread's Looper. The
 * handling itself therefore runs later on the UI thread, not on the thread that delivered the
 * event.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.analytics.BooleanCallback;
import app.gatekeeper.GateKeeperTask;
import app.view.ApiModels.RequestContext;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadPoster implements Function1 {
    public final RequestContext query;
    public final BooleanCallback delegate;

    @Override public final Object invoke( Object getAsyncAction) {
        RequestContext requestContext = query;
        BooleanCallback booleanCallback = delegate;
        CartEvent cartEvent = (CartEvent) getAsyncAction;
        // A new Handler bound to the main Looper is made for each call; post queues the task and
        // returns at once.
        new Handler(Looper.getMainLooper()).post(new GateKeeperTask(cartEvent,requestContext,booleanCallback));
        return Unit.INSTANCE;
    }

    public MainThreadPoster(RequestContext requestContext, BooleanCallback booleanCallback) {
        this.query = requestContext;
        this.delegate = booleanCallback;
    }
}
