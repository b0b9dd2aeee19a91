// Stand-in for Realm's OsObjectBuilder: collects column values, then creates a row or updates
// the row with the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private static final Object NULL = new Object();

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The flags are ignored in this stub. In Realm, CHECK_SAME_VALUES_BEFORE_SET makes the builder
     * skip fields whose stored value is already equal.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    private static long keyOf(RealmModel object) {
        return ((RealmObjectProxy) object).Ib().c.getObjectKey();
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value == null ? NULL : value);
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, value == null ? NULL : (Object) value.longValue());
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value == null ? NULL : value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value == null ? NULL : value);
    }

    public void addDouble(long columnKey, Double value) {
        values.put(columnKey, value == null ? NULL : value);
    }

    public void addDate(long columnKey, Date value) {
        values.put(columnKey, value == null ? NULL : value);
    }

    public void addNull(long columnKey) {
        values.put(columnKey, NULL);
    }

    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? NULL : (Object) keyOf(value));
    }

    public <T extends RealmModel> void addObjectList(long columnKey, List<T> list) {
        List<Long> keys = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                keys.add(keyOf(item));
            }
        }
        values.put(columnKey, keys);
    }

    private void write(UncheckedRow row) {
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            long column = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof List) {
                OsList list = row.getModelList(column);
                list.removeAll();
                for (Object key : (List<?>) value) {
                    list.addRow((Long) key);
                }
            } else if (value == NULL) {
                row.setNull(column);
            } else if (value instanceof String) {
                row.setString(column, (String) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(column, (Boolean) value);
            } else if (value instanceof Date) {
                row.setDate(column, (Date) value);
            } else if (value instanceof Float) {
                row.setFloat(column, (Float) value);
            } else if (value instanceof Double) {
                row.setDouble(column, (Double) value);
            } else if (table.getColumnType(column) == io.realm.RealmFieldType.OBJECT) {
                row.setLink(column, (Long) value);
            } else {
                row.setLong(column, (Long) value);
            }
        }
    }

    private Object primaryKeyValue(long pkColumn) {
        Object value = values.get(pkColumn);
        return value == NULL ? null : value;
    }

    public UncheckedRow createNewObject() {
        long pkColumn = table.getPrimaryKeyColumnKey();
        UncheckedRow row = pkColumn == Table.NO_MATCH ? table.newRow() : table.newRow(pkColumn, primaryKeyValue(pkColumn));
        write(row);
        return row;
    }

    public void updateExistingTopLevelObject() {
        long pkColumn = table.getPrimaryKeyColumnKey();
        Object key = primaryKeyValue(pkColumn);
        long rowKey = key == null ? table.findFirstNull(pkColumn)
                : key instanceof String ? table.findFirstString(pkColumn, (String) key) : table.findFirstLong(pkColumn, (Long) key);
        write(table.getUncheckedRow(rowKey));
    }

    // R8's short names of the members above, as the proxies call them
    public void L(long columnKey, String value) {
        addString(columnKey, value);
    }

    public void n(long columnKey, Number value) {
        addInteger(columnKey, value);
    }

    public void x(long columnKey, Number value) {
        addInteger(columnKey, value);
    }

    public void c(long columnKey, Boolean value) {
        addBoolean(columnKey, value);
    }

    public void g(long columnKey, Date value) {
        addDate(columnKey, value);
    }

    public void i(long columnKey, Double value) {
        addDouble(columnKey, value);
    }

    public void k(long columnKey, Float value) {
        addFloat(columnKey, value);
    }

    public void z(long columnKey) {
        addNull(columnKey);
    }

    public void I(long columnKey, RealmModel value) {
        addObject(columnKey, value);
    }

    public <T extends RealmModel> void J(long columnKey, List<T> list) {
        addObjectList(columnKey, list);
    }

    public UncheckedRow O() {
        return createNewObject();
    }

    public void T() {
        updateExistingTopLevelObject();
    }
}
