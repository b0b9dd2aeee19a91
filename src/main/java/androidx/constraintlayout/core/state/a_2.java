/*
 * A RequestQueue.RequestFilter whose apply accepts every request; it has no state, so one shared
 * instance n serves all callers.
 */
package androidx.constraintlayout.core.state;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * R8-merged request filter of the app (no ConstraintLayout code): n matches every request, so
 * RequestQueue.cancelAll(n) drops all pending requests of the queue, as the search suggestions do
 * before asking again (SearchQueryListener).
 */
public final class a_2 implements RequestQueue.RequestFilter {

    public static final a_2 n = new a_2();

    @Override
    public boolean apply(Request<?> request) {
        // Because every request matches, cancelAll(n) also cancels requests that other screens
        // placed on the same queue.
        return true;
    }
}
