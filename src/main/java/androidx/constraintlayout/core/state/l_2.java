/*
 * c builds a mutable HashMap holding one entry, so callers can add more later. d calls
 * writer.field four times with the given names, in argument order.
 */
package androidx.constraintlayout.core.state;

import java.util.HashMap;

/** R8 outlines of the app: a map of one entry; four fields of a query. */
public final class l_2 {
    private l_2() {
    }

    public static <V> HashMap<String, V> c(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        // A null key or value is kept as it is, since HashMap allows both.
        map.put(key, value);
        return map;
    }

    /** R8 outline of the app: four fields of a query. */
    public static void d(gql.ScalarTypeAdapters writer, String first, String second, String third, String fourth) {
        writer.field(first);
        writer.field(second);
        writer.field(third);
        writer.field(fourth);
    }
}
