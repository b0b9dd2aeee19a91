/*
 * Static helper with no instances.
 */
package querybuilder;

/** R8 outline of the operation header: writes the separator and the directive after it. */
public final class QueryText {
    private QueryText() {
    }

    /** Appends the directive to the separator, then both to the query text. */
    public static void appendDirective(Object directive, StringBuilder separator, StringBuilder builder) {
        // separator is changed in place and keeps the directive afterwards; e.g. separator " " and
        // directive "@x" leave separator as " @x" and append " @x" to builder.
        separator.append(directive);
        builder.append(separator.toString());
    }
}
