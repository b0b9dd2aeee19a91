/*
 * Both helpers append in a fixed order: startBuilder joins its two parts, and appendAll adds
 * value, close, separator and next; a null value appends as "null", as StringBuilder does.
 */
package util;

/**
 * R8 outlines of the toString methods: a builder started with two parts, and parts appended.
 */
public final class ObjectStrings {
    private ObjectStrings() {
    }

    public static StringBuilder startBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static void appendAll(StringBuilder builder, Object value, String close, String separator, String next) {
        builder.append(value);
        builder.append(close);
        builder.append(separator);
        builder.append(next);
    }
}
