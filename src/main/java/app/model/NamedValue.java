package app.model;

import io.realm.RealmObject;

/**
 * A name (the key) and its value.
 */
public class NamedValue extends RealmObject {
    public String value;
    public String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return name;
    }

    public void setKey(String key) {
        this.name = key;
    }

    /** setKey under the name the notification converter uses. */
    public void setName(String name) {
        setKey(name);
    }
}
