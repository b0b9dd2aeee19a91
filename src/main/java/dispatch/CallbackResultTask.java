/*
 * Casts the event to aa.b_2.b_3, reads its GraphResponse and always calls the callback with false.
 */
package dispatch;

import app.shopify.ResultCallback;
import app.view.GraphResponse;

/**
 * Reports a Storefront answer that came back with GraphQL errors, on the thread it is run on: the
 * callback gets false and the first error's message. Kind 1 is the search's error answer, the one
 * kind the app posts.
 */
public final class CallbackResultTask implements Runnable {
    public final ResultCallback callback;
    public final aa.b_2 event;
    public final int kind;

    public CallbackResultTask(ResultCallback callback, aa.b_2 event, int kind) {
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        GraphResponse<?> response = ((aa.b_2.b_3<?>) event).a;
        // An empty c list gives a null message; otherwise only the first entry is read, cast to
        // da.d_2, and its a passed on.
        callback.onResult(false, response.c.isEmpty() ? null : ((da.d_2) response.c.get(0)).a);
    }
}
