/*
 * b appends first, separator, second and end in that order, e.g. "amount", ',', "currencyCode" and
 * '}' give "amount,currencyCode}".
 */
package androidx.constraintlayout.core.state;

/** R8 outline of the app: four pieces of a query text (two fields, each followed by a separator or a closing). */
public final class p_2 {
    private p_2() {
    }

    public static void b(StringBuilder builder, String first, char separator, String second, char end) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(end);
    }
}
