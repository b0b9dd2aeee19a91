/*
 * Writes the object key of row into list at slot, then returns index plus step. For example, index
 * 3 and step 1 give 4.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.Row;

/**
 * R8 outline of the proxies: puts a linked row into a list slot and returns the next index.
 */
public final class m1_2 {
    private m1_2() {
    }

    public static int a(Row row, OsList list, int index, int slot, int step) {
        list.setRow(slot, row.getObjectKey());
        return index + step;
    }
}
