/*
 * Moves handling of a login response onto the main thread. At construction it captures the earlier
 * response, the request context, the callback, the customer array, the email and a timestamp. When
 * invoked, it wraps these with the new response in a LoginTask and posts that task to the main
 * looper. All handling therefore happens on the main thread, not on the thread that delivered the
 * response.
 */
package app.shopify;

import android.os.Handler;
import android.os.Looper;

import app.view.ApiModels;
import app.view.CartEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class CustomerLoginHandler implements Function1 {
    public final CartEvent response;
    public final ApiModels.RequestContext request;
    public final AuthCallback callback;
    /**
     * Passed unchanged to LoginTask together with the other captured values.
     */
    public final ApiModels.Customer[] customers;
    public final String email;
    public final DateTime timestamp;

    public CustomerLoginHandler(final CartEvent response, final ApiModels.RequestContext request, final AuthCallback callback, final ApiModels.Customer[] customers, final String email, final DateTime dateTime) {
        this.response = response;
        this.request = request;
        this.callback = callback;
        this.customers = customers;
        this.email = email;
        this.timestamp = dateTime;
    }

    @Override
    public final Object invoke(Object obj) {
        final CartEvent response = this.response;
        final ApiModels.RequestContext request = this.request;
        final AuthCallback callback = this.callback;
        final ApiModels.Customer[] customers = this.customers;
        final String email = this.email;
        final DateTime timestamp = this.timestamp;
        final CartEvent shopifyResponse = (CartEvent) obj;
        // A new Handler bound to the main looper queues the task; invoke returns at once without
        // waiting for it to run.
        new Handler(Looper.getMainLooper()).post(new LoginTask(shopifyResponse, response, request, callback,
                customers, email, timestamp));
        return Unit.INSTANCE;
    }
}
