/*
 * Function handed to a GraphQL call. It returns Unit right away and moves the event, with its
 * request and callback, into a CheckoutTask on the main looper, so the callback only runs once the
 * main thread picks up that task.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.view.ApiModels;
import app.view.CartEvent;

public final class ResultForwarder2 implements Function1 {
    public final ApiModels.NetworkRequest request;
    public final ResultCallback callback;

    public ResultForwarder2(ApiModels.NetworkRequest networkRequest, ResultCallback resultCallback) {
        this.request = networkRequest;
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiModels.NetworkRequest networkRequest = this.request;
        ResultCallback resultCallback = this.callback;
        new Handler(Looper.getMainLooper()).post(new CheckoutTask((CartEvent) obj, networkRequest, resultCallback));
        return Unit.INSTANCE;
    }
}
