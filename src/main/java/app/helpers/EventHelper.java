/*
 * A static helper with no state. postStep wraps the step in a CheckoutStepEvent and posts it on
 * the bus passed in.
 */
package app.helpers;

import org.greenrobot.eventbus.EventBus;

import app.events.CheckoutStepEvent;

/** Posts the app's events. */
public final class EventHelper {
    private EventHelper() {
    }

    /** Moves the checkout on to the given step. */
    public static void postStep(String step, EventBus bus) {
        bus.post(new CheckoutStepEvent(step));
    }
}
