/*
 * A static helper that appends four pieces to a builder in a fixed order.
 */
package app.text;

/** R8 outline of the app: a field, a closing or opening, a separator, then the next field of a query text. */
public final class StringAppender {
    private StringAppender() {
    }

    /**
     * Nothing is inserted between the pieces, so with ("a", '}', ',', "b") the builder gains
     * "a},b".
     */
    public static void append(StringBuilder builder, String first, char close, char separator, String second) {
        builder.append(first);
        builder.append(close);
        builder.append(separator);
        builder.append(second);
    }
}
