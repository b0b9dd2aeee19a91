/*
 * When run, casts the event to aa.b_2.b_3 and passes its a field to the callback together with
 * true. An event of any other type throws ClassCastException.
 */
package delivery;

import app.shopify.ResultCallback;

/**
 * Hands a Storefront answer to its callback, on the thread it is run on: true with the response
 * (its data holds the fields asked for). Kind 3 is the search's answer, the one kind the app posts.
 */
public final class ResultDeliveryTask implements Runnable {
    public final ResultCallback callback;
    public final aa.b_2 event;
    public final int kind;

    public ResultDeliveryTask(ResultCallback callback, aa.b_2 event, int kind) {
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onResult(true, ((aa.b_2.b_3<?>) event).a);
    }
}
