/*
 * b starts a StringBuilder holding the given text. c walks a checkout's lineItems field down to
 * its edges list and returns an iterator over it.
 */
package android.support.v4.media;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.graphql.Cart;
import app.view.ApiModels;

/** R8 outlines of the app: a StringBuilder that starts with the given text; the line item edges of a checkout. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }

    public static Iterator<?> c(ApiModels.OrderNode checkout) {
        Object lineItems = checkout.get("lineItems");
        // A missing level, or one of another type (lineItems not a Cart, edges not a List), gives
        // an empty iterator rather than null, so callers can loop without checks.
        Object edges = lineItems instanceof Cart ? ((Cart) lineItems).get("edges") : null;
        return edges instanceof List ? ((List<?>) edges).iterator() : Collections.emptyIterator();
    }
}
