// Stand-in for the Storefront SDK's call: one query or mutation, sent when enqueued.
package app.view;

import kotlin.jvm.functions.Function1;

public interface GraphCall<T extends app.graphql.Cart> {
    GraphCall<T> enqueue(Function1<CartEvent<T>, ?> callback);

    void cancel();
}
