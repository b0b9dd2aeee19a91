/*
 * A Realm row of three strings keyed by code, with a plain getter and setter for each field;
 * nothing here checks or derives a value.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm through r1_2.
 */
public class IdRecord extends RealmObject {
    /**
     * Realm keeps this key unique, so only one row per code can exist in the table.
     */
    @PrimaryKey
    public String code;
    public String id;
    public String last4Char;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getLast4Char() {
        return last4Char;
    }

    public void setLast4Char(String value) {
        this.last4Char = value;
    }
}
