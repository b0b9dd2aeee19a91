/*
 * Event that carries the chosen CartLine; the no-argument constructor leaves variant null so the
 * poster can set it afterwards.
 */
package events;

import app.model.CartLine;

/** Posted when a variant was chosen on the product screen; variant is the chosen one. */
public class VariantSelectEvent {
    public CartLine variant;

    public VariantSelectEvent() {
    }

    public VariantSelectEvent(CartLine variant) {
        this.variant = variant;
    }
}
