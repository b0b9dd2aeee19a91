package androidx.emoji2.text.flatbuffer;

import io.realm.internal.OsList;
import io.realm.internal.Row;

/**
 * R8 outline of the Realm proxies: appends a linked row to a list and returns the next index.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(Row row, OsList list, int index, int step) {
        list.addRow(row.getObjectKey());
        return index + step;
    }
}
