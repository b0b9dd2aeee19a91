/*
 * Handles one of several collection-by-id responses that share an AtomicInteger and an expected
 * count. A failed or erroring response is logged under getCollectionsByIds and counted here. A
 * good one is posted to the main thread as a CollectionSaveRunnable, together with the counter.
 * The listener receives true when the counter reaches the expected count, so a failed id still
 * counts toward completion.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics.BooleanListener;
import app.view.ApiModels;
import app.view.CartEvent;

public final class CollectionsByIdsHandler implements Function1 {
    public final BooleanListener callback;
    public final ArrayList collections;
    public final AtomicInteger counter;
    public final ApiModels.RequestContext context;
    public final int expectedCount;

    public CollectionsByIdsHandler(ApiModels.RequestContext requestContext, AtomicInteger atomicInteger, int expected, BooleanListener booleanListener, ArrayList arrayList) {
        this.context = requestContext;
        this.counter = atomicInteger;
        this.expectedCount = expected;
        this.callback = booleanListener;
        this.collections = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiModels.RequestContext requestContext = this.context;
        AtomicInteger atomicInteger = this.counter;
        int expected = this.expectedCount;
        BooleanListener booleanListener = this.callback;
        ArrayList arrayList = this.collections;
        CartEvent cartEvent = (CartEvent) obj;
        if (cartEvent instanceof CartEvent.CartLoadedEvent) {
            try {
                if (((CartEvent.CartLoadedEvent) cartEvent).response.hasErrors) {
                    ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCollectionsByIds", null);
                    // Example: with expected 3, the third counted response makes the counter 3 and
                    // triggers onComplete(true); earlier ones return without calling the listener.
                    atomicInteger.getAndIncrement();
                    if (atomicInteger.get() == expected) {
                        booleanListener.onComplete(true);
                    }
                } else {
                    // This path does not touch the counter here; the counter and expected count
                    // are passed along to CollectionSaveRunnable instead.
                    new Handler(Looper.getMainLooper()).post(new CollectionSaveRunnable(cartEvent, arrayList, atomicInteger, expected, booleanListener));
                }
            } catch (Exception e) {
                // An exception while inspecting the response is counted like a failed response, so
                // completion can still be reached.
                ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCollectionsByIds", null);
                atomicInteger.getAndIncrement();
                if (atomicInteger.get() == expected) {
                    booleanListener.onComplete(true);
                }
            }
        } else {
            // Non-loaded events are counted the same way, and the listener still hears true, not
            // false.
            ErrorLogger.log(requestContext, cartEvent, "Shopify", "getCollectionsByIds", null);
            atomicInteger.getAndIncrement();
            if (atomicInteger.get() == expected) {
                booleanListener.onComplete(true);
            }
        }
        return Unit.INSTANCE;
    }
}
