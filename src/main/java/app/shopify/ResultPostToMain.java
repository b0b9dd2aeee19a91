/*
 * Function that forwards a GraphQL event to the main thread. The event, the shared LinkedHashMap,
 * the callback and the request context go into a ProductVariantsTask that is posted to the main
 * looper. The call itself returns Unit at once. The map is passed by reference, so the task sees
 * the same map the caller holds.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultPostToMain implements Function1 {
    public final LinkedHashMap map;
    public final ResultCallback callback;
    public final ApiModels.RequestContext requestContext;

    public ResultPostToMain(LinkedHashMap linkedHashMap, ResultCallback resultCallback, ApiModels.RequestContext requestContext) {
        this.map = linkedHashMap;
        this.callback = resultCallback;
        this.requestContext = requestContext;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkedHashMap linkedHashMap = this.map;
        ResultCallback resultCallback = this.callback;
        ApiModels.RequestContext requestContext = this.requestContext;
        new Handler(Looper.getMainLooper()).post(new ProductVariantsTask((CartEvent) obj, linkedHashMap, resultCallback, requestContext));
        return Unit.INSTANCE;
    }
}
