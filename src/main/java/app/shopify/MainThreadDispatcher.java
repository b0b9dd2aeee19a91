/*
 * Kotlin callback that receives a CartEvent and posts the real handling to the main looper,
 * choosing the task by mode. Mode 0 reads owner as a ResultCallback and query as a NetworkRequest
 * and posts a CheckoutTask. Any other mode reads owner as an AppSession and query as a
 * RequestContext and posts a CurrencyLoadTask.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import gql.ScalarTypeAdapters;
import app.view.ApiModels;
import app.view.CartEvent;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadDispatcher implements Function1 {
    /**
     * Fixes which types owner and query must hold; a mismatch surfaces as a ClassCastException
     * when invoke runs.
     */
    public final int mode;
    public final Object owner;
    public final Object query;

    public MainThreadDispatcher(Object owner, ScalarTypeAdapters query, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) this.owner;
                ApiModels.NetworkRequest mutationRequest = (ApiModels.NetworkRequest) this.query;
                CartEvent cartEvent = (CartEvent) obj;
                // post returns at once, so invoke returns Unit before the task runs.
                new Handler(Looper.getMainLooper()).post(new CheckoutTask(cartEvent, resultCallback, mutationRequest));
                break;
            default:
                AppSession appSession = (AppSession) this.owner;
                ApiModels.RequestContext requestContext = (ApiModels.RequestContext) this.query;
                CartEvent cartEvent2 = (CartEvent) obj;
                // Fails on the caller's thread when no session was supplied, not later inside the
                // posted task.
                Objects.requireNonNull(appSession);
                new Handler(Looper.getMainLooper()).post(new CurrencyLoadTask(appSession, cartEvent2, requestContext));
                break;
        }
        return Unit.INSTANCE;
    }
}
