/*
 * c appends three strings to a builder and returns the builder's whole text. d gives a list column
 * a new empty RealmList, so the object is built with an empty list there rather than none.
 */
package android.support.v4.media;

import io.realm.RealmList;
import io.realm.internal.objectstore.OsObjectBuilder;

/**
 * R8 outlines of the proxies: the end of toString and an empty list column.
 */
public final class b_2 {
    private b_2() {
    }

    public static String c(StringBuilder builder, String value, String close, String end) {
        builder.append(value);
        builder.append(close);
        builder.append(end);
        return builder.toString();
    }

    public static void d(OsObjectBuilder builder, long columnKey) {
        builder.addObjectList(columnKey, new RealmList<>());
    }
}
