// Stand-in for Realm's Row: one stored object, read and written by column key.
package io.realm.internal;

import java.util.Date;

/**
 * Declares fewer members than Realm's Row: binary columns, for one, have no getter or setter here.
 */
public interface Row {
    long getColumnKey(String columnName);

    long getObjectKey();

    Table getTable();

    boolean isValid();

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    float getFloat(long columnKey);

    double getDouble(long columnKey);

    Date getDate(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setFloat(long columnKey, float value);

    void setDouble(long columnKey, double value);

    void setDate(long columnKey, Date value);

    void setLink(long columnKey, long targetKey);

    void nullifyLink(long columnKey);

    void setNull(long columnKey);
}
