/*
 * newBuilder joins two strings in a new StringBuilder; for example, Item{ and id= give Item{id=,
 * and a null string is appended as the text null.
 */
package common;

/** Shared helpers of the app (R8 merged them here); only the string builder start is used so far. */
public class DialogHolder {
    /** A builder holding first then second, as the models' toString methods start theirs. */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
