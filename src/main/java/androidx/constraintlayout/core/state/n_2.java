/*
 * a appends separator, field and close in that order, e.g. ',', "title" and '}' give ",title}".
 */
package androidx.constraintlayout.core.state;

/** R8 outline of the app: four pieces of a query text. */
public final class n_2 {
    private n_2() {
    }

    public static void a(StringBuilder builder, char separator, String field, char close) {
        builder.append(separator);
        builder.append(field);
        builder.append(close);
    }
}
