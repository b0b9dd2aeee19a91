/*
 * Delivers one of four results picked by kind, casting target and value to the types that kind
 * expects; an unknown kind throws IllegalStateException. Which field holds the receiver differs by
 * kind. Kinds 2, 4 and 5 take the receiver as target, while kind 6 takes the list as target and
 * the callback as value.
 */
package app.ui;

import java.util.List;

import app.analytics.UserSession;
import app.graphql.GraphError;
import app.shopify.AuthCallback;
import app.shopify.MainThreadApiCallback;
import app.shopify.ResultCallback;
import app.view.ApiModels;
import app.view.CartEvent;

import com.belrito.base.fragment.CommonOrderFragment;

import io.swagger.client.model.InitialDataConfigDto;

/**
 * Hands a result to its receiver on the UI thread. Kind 2: a customer's orders, listed in the
 * orders screen. Kind 4: a Storefront response with GraphQL
 * errors, reported to the callback with the first error's message. Kind 5: the initial data that
 * the backend sent, applied by the start-up. Kind 6: a list that needs no translation, saved as the
 * translated ones are (ListDispatchRunnable) and reported to the callback as it is.
 */
public final class ShippingUpdateRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ShippingUpdateRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 2: value is the Customer, and its orders go to the order fragment as returned.
            case 2:
                ((CommonOrderFragment) target).showOrders(((ApiModels.Customer) value).getOrders());
                break;
            case 4:
                // Only the first GraphQL error's message reaches the callback, reported as a
                // failure, so the errors list must be non-empty.
                CartEvent.CartLoadedEvent event = (CartEvent.CartLoadedEvent) value;
                ((AuthCallback) target).onResult(false, ((GraphError) event.response.errors.get(0)).message);
                break;
            // Kind 5: target's repository applies the config carried in value.
            case 5:
                ((MainThreadApiCallback) target).repository.applyInitialData((InitialDataConfigDto) value);
                break;
            // The list is saved to the user session before the callback hears of success, with the
            // same list as its payload.
            case 6:
                UserSession.saveList((List) target);
                ((ResultCallback) value).onResult(true, target);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
