/*
 * Appends one quoted value, a separator and the next field's name to a query being built.
 */
package app.callback3;

import app.graphql.GraphQlUtil;

/** R8 outline of the app: a value written as a quoted string, then a separator and the next field's name. */
public final class QueryAppender {
    private QueryAppender() {
    }

    public static void appendValue(Object value, StringBuilder builder, String separator, String nextField) {
        // value must not be null, because its toString() is called before quoting.
        GraphQlUtil.appendQuotedString(builder, value.toString());
        builder.append(separator);
        builder.append(nextField);
    }
}
