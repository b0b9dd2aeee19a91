// Stand-in for Realm's ColumnInfo: column keys of one class, looked up by field name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> keysByField;
    private String className;

    public ColumnInfo(int columnCount, boolean mutable) {
        keysByField = new HashMap<>(columnCount * 2);
    }

    public ColumnInfo(int columnCount) {
        this(columnCount, true);
    }

    /** Records the column of a field and returns its key. */
    public long a(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        long key = objectSchemaInfo.columnKey(realmName);
        className = objectSchemaInfo.className;
        keysByField.put(javaName, key);
        return key;
    }

    public long getValidColumnIndex(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(javaName, realmName, objectSchemaInfo);
    }

    public long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(javaName, realmName, objectSchemaInfo);
    }

    /** Key of the column that stores a field, or -1. */
    public long getColumnKey(String javaName) {
        Long key = keysByField.get(javaName);
        return key == null ? -1 : key;
    }

    public String getClassName() {
        return className;
    }

    /** Copies the column keys of one info into another (proxies name it b or copy). */
    public void b(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        copyColumnInfoFrom(src, dst);
    }

    /**
     * This method is empty in this stub, so b and copy leave dst unchanged. In Realm, each
     * generated ColumnInfo subclass supplies the copying of its own column keys.
     */
    protected void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
    }
}
