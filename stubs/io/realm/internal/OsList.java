// Stand-in for Realm's OsList: a list column of a stored object (row keys of linked objects).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final UncheckedRow owner;
    private final long columnKey;
    /**
     * Links are kept in this Java list, unlike Realm's OsList, which reads and writes them in the
     * native store.
     */
    final List<Object> items = new ArrayList<>();

    OsList(UncheckedRow owner, long columnKey) {
        this.owner = owner;
        this.columnKey = columnKey;
    }

    public Table getTargetTable() {
        return owner.table.linkTarget(columnKey);
    }

    private void checkWritable() {
        owner.table.checkWritable();
    }

    public long size() {
        items.removeIf(key -> key instanceof Long && getTargetTable().getRow((Long) key) == null);
        return items.size();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public void removeAll() {
        checkWritable();
        items.clear();
    }

    public void addRow(long targetKey) {
        checkWritable();
        items.add(targetKey);
    }

    public void insertRow(long index, long targetKey) {
        checkWritable();
        items.add((int) index, targetKey);
    }

    public void setRow(long index, long targetKey) {
        checkWritable();
        items.set((int) index, targetKey);
    }

    public void remove(long index) {
        checkWritable();
        size();
        items.remove((int) index);
    }

    public long getRowKey(long index) {
        size();
        return (Long) items.get((int) index);
    }

    public UncheckedRow getUncheckedRow(long index) {
        return getTargetTable().getUncheckedRow(getRowKey(index));
    }

    // R8's short names of the members above, as the proxies call them
    public long W() {
        return size();
    }

    public void I() {
        removeAll();
    }
}
