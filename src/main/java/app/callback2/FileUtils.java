/*
 * Wraps the given step in a CheckoutStepEvent and posts it on the bus passed in, as
 * EventHelper.postStep does.
 */
package app.callback2;

import org.greenrobot.eventbus.EventBus;

import app.events.CheckoutStepEvent;

/** R8 outline of the app: moves the checkout on to a step by posting the step's event on the bus. */
public final class FileUtils {
    private FileUtils() {
    }

    public static void dispatch(String step, EventBus bus) {
        bus.post(new CheckoutStepEvent(step));
    }
}
