package android.support.v4.media;

/** String builder outlines of the app's toString methods (R8 placed them under this name). */
public class b_2 {
    /** Appends the three parts and returns the builder's text. */
    public static String c(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
