package app.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through l4_2.
 */
public class BooleanRecord extends RealmObject {
    public Boolean defaultValue;
    public Boolean status;
    public String title;

    public Boolean d2() {
        return defaultValue;
    }

    public void Ka(Boolean value) {
        this.defaultValue = value;
    }

    public Boolean L() {
        return status;
    }

    public void J0(Boolean value) {
        this.status = value;
    }

    public String c() {
        return title;
    }

    public void d(String value) {
        this.title = value;
    }
}
