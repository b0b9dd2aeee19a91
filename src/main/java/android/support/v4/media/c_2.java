/*
 * Concatenates text and the string form of value; StringBuilder.append writes a null value as
 * "null", so the result is never null.
 */
package android.support.v4.media;

/**
 * R8 outline of a string concatenation: text followed by the value's string form.
 */
public final class c_2 {
    private c_2() {
    }

    public static String b(String text, Object value) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }
}
