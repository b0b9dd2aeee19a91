// Stand-in for Realm's Table: the stored objects of one class, in memory, by object key.
package io.realm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {
    public static final long NO_MATCH = -1;

    private static final List<Table> handles = new ArrayList<>();

    /** The handle that the static "native" setters take. */
    public final long a_5;
    final OsSharedRealm sharedRealm;
    final OsObjectSchemaInfo schema;
    private final Map<Long, UncheckedRow> rows = new LinkedHashMap<>();
    private long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        synchronized (handles) {
            handles.add(this);
            a_5 = handles.size() - 1;
        }
    }

    /** Fails outside a write transaction. */
    public void d() {
        checkWritable();
    }

    public static void nativeSetFloat(long tableHandle, long columnKey, long rowKey, float value, boolean isDefault) {
        Table table;
        synchronized (handles) {
            table = handles.get((int) tableHandle);
        }
        table.getUncheckedRow(rowKey).setFloat(columnKey, value);
    }

    void checkWritable() {
        sharedRealm.checkInTransaction();
    }

    public String getClassName() {
        return schema.className;
    }

    public long getColumnKey(String columnName) {
        return schema.columnKey(columnName);
    }

    public long getPrimaryKeyColumnKey() {
        List<Property> properties = schema.properties;
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).primaryKey) {
                return i;
            }
        }
        return NO_MATCH;
    }

    Table linkTarget(long columnKey) {
        return sharedRealm.getTable(schema.properties.get((int) columnKey).linkedClassName);
    }

    UncheckedRow getRow(long key) {
        return rows.get(key);
    }

    public UncheckedRow getUncheckedRow(long key) {
        UncheckedRow row = rows.get(key);
        if (row == null) {
            throw new IllegalArgumentException("No object with key " + key + " in " + getClassName());
        }
        return row;
    }

    /** The stored rows, in the order they were added. */
    public List<UncheckedRow> rows() {
        return new ArrayList<>(rows.values());
    }

    public long size() {
        return rows.size();
    }

    public io.realm.RealmFieldType getColumnType(long columnKey) {
        return schema.properties.get((int) columnKey).type;
    }

    public UncheckedRow newRow() {
        return createRow();
    }

    public UncheckedRow newRow(long primaryKeyColumn, Object primaryKey) {
        return createRowWithPrimaryKey(primaryKeyColumn, primaryKey);
    }

    UncheckedRow createRow() {
        checkWritable();
        UncheckedRow row = new UncheckedRow(this, nextKey++);
        rows.put(row.key, row);
        return row;
    }

    /** Stores an object of a class without a generated proxy; its fields are the row's columns. */
    public InstanceRow addInstanceRow(Object instance, java.lang.reflect.Field[] fields) {
        checkWritable();
        InstanceRow row = new InstanceRow(this, nextKey++, instance, fields);
        rows.put(row.key, row);
        return row;
    }

    /** Creates a row holding the primary key value; fails when another row holds it. */
    UncheckedRow createRowWithPrimaryKey(long columnKey, Object value) {
        if (findFirst(columnKey, value) != NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: '" + value + "' .");
        }
        UncheckedRow row = createRow();
        row.values[(int) columnKey] = value;
        return row;
    }

    /**
     * Rows that link to the removed row keep its key. Their getLink and OsList.size skip keys
     * whose row is gone, so reads come out as in Realm, which clears such links and list entries
     * when an object is deleted.
     */
    public void removeRow(long key) {
        checkWritable();
        UncheckedRow row = rows.remove(key);
        if (row != null) {
            row.valid = false;
        }
    }

    public void clear() {
        for (Long key : new ArrayList<>(rows.keySet())) {
            removeRow(key);
        }
    }

    long findFirst(long columnKey, Object value) {
        for (UncheckedRow row : rows.values()) {
            if (Objects.equals(row.get(columnKey), value)) {
                return row.key;
            }
        }
        return NO_MATCH;
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    /**
     * isDefault is ignored by this and every other setter in this stub, while Realm passes it to
     * the store to mark the write as a default value.
     */
    public void setNull(long columnKey, long rowKey, boolean isDefault) {
        getUncheckedRow(rowKey).setNull(columnKey);
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
        getUncheckedRow(rowKey).setString(columnKey, value);
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
        getUncheckedRow(rowKey).setLong(columnKey, value);
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
        getUncheckedRow(rowKey).setBoolean(columnKey, value);
    }

    public void setDate(long columnKey, long rowKey, java.util.Date value, boolean isDefault) {
        getUncheckedRow(rowKey).setDate(columnKey, value);
    }

    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) {
        getUncheckedRow(rowKey).setLink(columnKey, value);
    }

    // R8's short names of the members above, as the proxies call them
    public String getName() {
        return "class_" + getClassName();
    }

    public String r() {
        return getName();
    }

    public void e() {
        clear();
    }

    public long h(long columnKey, long value) {
        return findFirstLong(columnKey, value);
    }

    public long i(long columnKey) {
        return findFirstNull(columnKey);
    }

    public long j(long columnKey, String value) {
        return findFirstString(columnKey, value);
    }

    public UncheckedRow t(long key) {
        return getUncheckedRow(key);
    }

    public void I(long columnKey, long rowKey, boolean isDefault) {
        setNull(columnKey, rowKey, isDefault);
    }

    public void J(long columnKey, long rowKey, String value, boolean isDefault) {
        setString(columnKey, rowKey, value, isDefault);
    }

    public void D(long columnKey, long rowKey, boolean value, boolean isDefault) {
        setBoolean(columnKey, rowKey, value, isDefault);
    }

    public void E(long columnKey, long rowKey, java.util.Date value, boolean isDefault) {
        setDate(columnKey, rowKey, value, isDefault);
    }

    public void F(long columnKey, long rowKey, double value, boolean isDefault) {
        getUncheckedRow(rowKey).setDouble(columnKey, value);
    }

    public void G(long columnKey, long rowKey, long value, boolean isDefault) {
        setLink(columnKey, rowKey, value, isDefault);
    }

    public void H(long columnKey, long rowKey, long value, boolean isDefault) {
        setLong(columnKey, rowKey, value, isDefault);
    }
}
