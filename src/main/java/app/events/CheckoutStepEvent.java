/*
 * An immutable event whose step is fixed when it is created.
 */
package app.events;

/** Posted to move the checkout on to a step ("shipping", ...). */
public class CheckoutStepEvent {
    public final String step;

    public CheckoutStepEvent(String step) {
        this.step = step;
    }
}
