/*
 * a appends first, separator and second, e.g. "id", ',' and "url" give "id,url"; nothing follows
 * second.
 */
package androidx.constraintlayout.core.state;

/** R8 outline of the app: two fields of a query text with a separator between them. */
public final class o_2 {
    private o_2() {
    }

    public static void a(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }
}
