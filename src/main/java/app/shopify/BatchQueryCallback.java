/*
 * Several instances, one for each query sent together, share one counter, one results list and one
 * listener. Each answer either adds its nodes and counts itself, or poisons the counter. The
 * listener hears true when the counter reaches batchCount. The first failure sets the counter to
 * Integer.MIN_VALUE and reports false once, after which later successes cannot reach batchCount.
 */
package app.shopify;

import app.analytics.BooleanListener;
import app.view.ApiModels;
import app.view.CartEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One of several node queries sent together: the nodes that came back are added to the results,
 * and the listener hears true once every query has answered. A failed query reports false.
 */
public final class BatchQueryCallback implements Function1<CartEvent<?>, Unit> {
    public final ApiModels.RequestContext query;
    /**
     * Shared by every query of the batch, and it must start at 0 for the count to match
     * batchCount.
     */
    public final AtomicInteger completed;
    public final int batchCount;
    public final BooleanListener callback;
    /**
     * Shared and appended to without locking, so the batch relies on answers being delivered one
     * at a time.
     */
    public final ArrayList<Object> results;

    public BatchQueryCallback(ApiModels.RequestContext query, AtomicInteger completed, int batchCount, BooleanListener callback, ArrayList<Object> results) {
        this.query = query;
        this.completed = completed;
        this.batchCount = batchCount;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public Unit invoke(CartEvent<?> event) {
        if (event instanceof CartEvent.CartLoadedEvent && !((CartEvent.CartLoadedEvent<?>) event).response.hasErrors
                && ((CartEvent.CartLoadedEvent<?>) event).response.data != null) {
            ApiModels.OrderWrapper data = (ApiModels.OrderWrapper) ((CartEvent.CartLoadedEvent<?>) event).response.data;
            // The answer's list is read from nodes, or from collections when nodes is absent.
            Object nodes = data.get("nodes") != null ? data.get("nodes") : data.get("collections");
            // A connection contributes each edge's node, and a plain list contributes its non-null
            // entries. Anything else adds nothing but is still counted as answered.
            if (nodes instanceof ApiModels.CollectionConnection) {
                for (ApiModels.CollectionEdge edge : ((ApiModels.CollectionConnection) nodes).getEdges()) {
                    results.add(edge.getNode());
                }
            } else if (nodes instanceof List) {
                for (Object node : (List<?>) nodes) {
                    if (node != null) {
                        results.add(node);
                    }
                }
            }
            // With batchCount 3, the answers raise the counter to 1, 2 and 3, and only the third
            // fires true.
            if (completed.incrementAndGet() >= batchCount) {
                callback.onComplete(true);
            }
        } else {
            ErrorLogger.log(query, event, "Shopify", "nodes", null);
            // getAndSet returns the old value. The first failure sees a count of 0 or more and
            // reports false; later failures see MIN_VALUE and stay silent. MIN_VALUE plus any
            // further successes stays far below batchCount.
            if (completed.getAndSet(Integer.MIN_VALUE) >= 0) {
                callback.onComplete(false);
            }
        }
        return Unit.INSTANCE;
    }
}
