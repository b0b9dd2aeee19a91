package app.model;

import io.realm.RealmObject;

/**
 * The accessors cross over: getValue returns name, getKey returns value, and setKey writes name.
 */
public class NamedValue extends RealmObject {
    public String value;
    public String name;

    public String getValue() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return value;
    }

    public void setKey(String key) {
        this.name = key;
    }
}
