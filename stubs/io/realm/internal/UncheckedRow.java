// Stand-in for Realm's UncheckedRow: a stored object held in memory as column values.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    final Table table;
    final long key;
    final Object[] values;
    boolean valid = true;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
        // Here a column key is the column's position in the class's property list and is used
        // directly as an array index. Realm's column keys carry more than a position.
        this.values = new Object[table.schema.properties.size()];
    }

    Object get(long columnKey) {
        checkValid();
        return values[(int) columnKey];
    }

    void put(long columnKey, Object value) {
        checkValid();
        table.checkWritable();
        values[(int) columnKey] = value;
    }

    private void checkValid() {
        if (!valid) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }

    @Override
    public long getColumnKey(String columnName) {
        return table.getColumnKey(columnName);
    }

    @Override
    public long getObjectKey() {
        return key;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean isNull(long columnKey) {
        return get(columnKey) == null;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return getLink(columnKey) == Table.NO_MATCH;
    }

    @Override
    public String getString(long columnKey) {
        return (String) get(columnKey);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = get(columnKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        Object value = get(columnKey);
        return value != null && (Boolean) value;
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = get(columnKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnKey) {
        Object value = get(columnKey);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override
    public Date getDate(long columnKey) {
        Date value = (Date) get(columnKey);
        return value == null ? null : new Date(value.getTime());
    }

    @Override
    public long getLink(long columnKey) {
        Long target = (Long) get(columnKey);
        if (target == null || table.linkTarget(columnKey).getRow(target) == null) {
            return Table.NO_MATCH;
        }
        return target;
    }

    @Override
    public OsList getModelList(long columnKey) {
        OsList list = (OsList) get(columnKey);
        if (list == null) {
            list = new OsList(this, columnKey);
            values[(int) columnKey] = list;
        }
        return list;
    }

    @Override
    public void setString(long columnKey, String value) {
        put(columnKey, value);
    }

    @Override
    public void setLong(long columnKey, long value) {
        put(columnKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        put(columnKey, value);
    }

    @Override
    public void setFloat(long columnKey, float value) {
        put(columnKey, value);
    }

    @Override
    public void setDouble(long columnKey, double value) {
        put(columnKey, value);
    }

    @Override
    public void setDate(long columnKey, Date value) {
        put(columnKey, value == null ? null : new Date(value.getTime()));
    }

    @Override
    public void setLink(long columnKey, long targetKey) {
        put(columnKey, targetKey);
    }

    @Override
    public void nullifyLink(long columnKey) {
        put(columnKey, null);
    }

    @Override
    public void setNull(long columnKey) {
        if (table.schema.properties.get((int) columnKey).type == RealmFieldType.LIST) {
            getModelList(columnKey).removeAll();
            return;
        }
        put(columnKey, null);
    }

    /** Value of a column as a query compares it: links as their target rows, lists as OsList. */
    public Object value(long columnKey) {
        if (table.getColumnType(columnKey) == RealmFieldType.OBJECT) {
            long target = getLink(columnKey);
            return target == Table.NO_MATCH ? null : target;
        }
        return get(columnKey);
    }
}
