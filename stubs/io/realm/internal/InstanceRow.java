// Stand-in part: the row of a model class that has no generated proxy. It holds the stored object
// itself; its columns are the object's fields, read and written in place.
package io.realm.internal;

import java.lang.reflect.Field;

public class InstanceRow extends UncheckedRow {
    public final Object instance;
    private final Field[] fields;

    InstanceRow(Table table, long key, Object instance, Field[] fields) {
        super(table, key);
        this.instance = instance;
        this.fields = fields;
    }

    @Override
    Object get(long columnKey) {
        try {
            return fields[(int) columnKey].get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    void put(long columnKey, Object value) {
        table.checkWritable();
        try {
            fields[(int) columnKey].set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object value(long columnKey) {
        return get(columnKey);
    }
}
