package app.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through t1_2.
 */
public class PairRecord extends RealmObject {
    public String code;
    public String displayingCode;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDisplayingCode() {
        return displayingCode;
    }

    public void setDisplayingCode(String value) {
        this.displayingCode = value;
    }
}
